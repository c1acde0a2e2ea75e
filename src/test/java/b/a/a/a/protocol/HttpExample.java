/*
 * Example caller of the request interceptors: builds a request from the arguments (method, URI,
 * protocol version, optional target host and port), runs RequestUserAgent, RequestTargetHost and
 * RequestExpectContinue on it through a DefaultedHttpContext, and prints the headers. POST and PUT
 * carry a small entity. The request, context and parameter classes are the caller's part.
 */
package b.a.a.a.protocol;

import b.a.a.a.b0;
import b.a.a.a.c0;
import b.a.a.a.k;
import b.a.a.a.l;
import b.a.a.a.n;
import b.a.a.a.r;
import b.a.a.a.v;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpExample {
    public static void main(String[] args) {
        // For "HTTP/1.1", the prefix is removed and the rest is split on a literal dot, giving
        // {"1", "1"}. An argument without a dot yields a single element, so version[1] throws.
        String[] version = args[2].replace("HTTP/", "").split("\\.");
        // Only the exact, case-sensitive method names POST and PUT get an entity.
        boolean withEntity = args[0].equals("POST") || args[0].equals("PUT");
        // A negative length means no entity, because Request.c returns null below zero. POST and
        // PUT get a 12-byte length.
        Request request = new Request(args[0], args[1],
                new v(Integer.parseInt(version[0]), Integer.parseInt(version[1])), withEntity ? 12 : -1);
        // This is the request's own parameter, and Values.i reads it back as a Boolean.
        request.params.put("http.protocol.expect-continue", true);
        Values defaults = new Values();
        if (args.length > 3) {
            // The target host goes into the defaults rather than the local context. With no port
            // argument the port is -1, so n.e() yields the bare name.
            defaults.u("http.target_host", new n(args[3], args.length > 4 ? Integer.parseInt(args[4]) : -1));
        }
        // The local map starts empty. Reads fall back to the defaults and writes stay local, as
        // InterceptorsTest checks.
        e context = new DefaultedHttpContext(new Values(), defaults);
        // c0.toString prints the version as protocol/major.minor, for example HTTP/1.1.
        System.out.println(args[0] + " " + args[1] + " " + request.version);
        try {
            // The interceptors run in this order on the same request and context. A b0 from any of
            // them skips the rest, and no headers are printed.
            for (r interceptor : new r[] {new RequestUserAgent("HttpExample/1.0"), new RequestTargetHost(),
                    new RequestExpectContinue()}) {
                interceptor.a(request, context);
            }
            // The map is a LinkedHashMap, so headers print in the order the interceptors first
            // added them.
            request.headers.forEach((name, value) -> System.out.println(name + ": " + value));
        } catch (b0 ex) {
            System.out.println("Protocol error: " + ex.getMessage());
        }
    }

    static class Request implements l {
        final Map<String, String> headers = new LinkedHashMap<>();
        final Values params = new Values();
        final String method;
        final String uri;
        final c0 version;
        final long length;

        Request(String method, String uri, c0 version, long length) {
            this.method = method;
            this.uri = uri;
            this.version = version;
            this.length = length;
        }

        @Override
        public boolean r(String name) {
            return headers.containsKey(name);
        }

        @Override
        public void m(String name, String value) {
            // put replaces any earlier value for the same name, so each header keeps one value.
            headers.put(name, value);
        }

        @Override
        public b.a.a.a.t0.e getParams() {
            return params;
        }

        @Override
        public b.a.a.a.RequestLine n() {
            // A new RequestLine is built on each call, reading the request's final fields.
            return new b.a.a.a.RequestLine() {
                @Override
                public c0 a() {
                    return version;
                }

                @Override
                public String b() {
                    return method;
                }
            };
        }

        @Override
        public k c() {
            // k has a single method, so a lambda serves as the entity. A length of 0 still gives
            // an entity, with q() returning 0.
            return length < 0 ? null : () -> length;
        }
    }

    /** The caller's context and parameters: values by name. */
    static class Values extends HashMap<String, Object> implements e, b.a.a.a.t0.e {
        @Override
        public Object c(String id) {
            // c and g read the same map, so one Values can act as both context and parameters.
            return get(id);
        }

        @Override
        public void u(String id, Object obj) {
            put(id, obj);
        }

        @Override
        public Object g(String name) {
            return get(name);
        }

        @Override
        public boolean i(String name, boolean defaultValue) {
            // An absent name yields the default. A stored non-Boolean throws ClassCastException,
            // and a stored null fails on unboxing.
            return (Boolean) getOrDefault(name, defaultValue);
        }
    }
}
