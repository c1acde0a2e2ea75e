/*
 * Tests of DefaultedHttpContext and the three request interceptors, built on HttpExample's Request
 * and Values. request() always makes a POST to "/", so only the minor version and entity length
 * vary between cases. Assertions read the headers map directly. RequestUserAgent and
 * RequestExpectContinue are given a null context.
 */
package b.a.a.a.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import b.a.a.a.b0;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.v;

import java.net.InetAddress;

import org.junit.Test;

public class InterceptorsTest {
    private static HttpExample.Request request(int minor, long length) {
        return new HttpExample.Request("POST", "/", new v(1, minor), length);
    }

    @Test
    public void defaultedContextReadsLocalThenDefaultsAndWritesLocal() {
        HttpExample.Values local = new HttpExample.Values();
        HttpExample.Values defaults = new HttpExample.Values();
        defaults.u("a", "default");
        DefaultedHttpContext context = new DefaultedHttpContext(local, defaults);
        assertEquals("default", context.c("a"));
        context.u("a", "local");
        assertEquals("local", context.c("a"));
        // The write went only to the local map, and the defaults still hold their value.
        assertEquals("default", defaults.c("a"));
    }

    @Test
    public void userAgentFromParameterOrConstructor() throws b0 {
        HttpExample.Request fromParam = request(1, -1);
        // When both are present, the request parameter wins over the constructor's value.
        fromParam.params.put("http.useragent", "param");
        new RequestUserAgent("ctor").a(fromParam, null);
        assertEquals("param", fromParam.headers.get("User-Agent"));

        HttpExample.Request fromCtor = request(1, -1);
        new RequestUserAgent("ctor").a(fromCtor, null);
        assertEquals("ctor", fromCtor.headers.get("User-Agent"));

        HttpExample.Request none = request(1, -1);
        // With no constructor value and no parameter, no User-Agent header is added.
        new RequestUserAgent().a(none, null);
        assertFalse(none.r("User-Agent"));
    }

    @Test
    public void targetHostFromContextOrConnection() throws Exception {
        HttpExample.Values context = new HttpExample.Values();
        // Port -1 makes n.e() return the name alone, so Host carries no port.
        context.u("http.target_host", new n("example.org", -1));
        HttpExample.Request fromHost = request(1, -1);
        new RequestTargetHost().a(fromHost, context);
        assertEquals("example.org", fromHost.headers.get("Host"));

        HttpExample.Values withConnection = new HttpExample.Values();
        // With no target host in the context, the Host header is expected to come from the
        // connection's address and port.
        withConnection.u("http.connection", new o() {
            @Override
            public InetAddress g() {
                return InetAddress.getLoopbackAddress();
            }

            @Override
            public int t() {
                return 8080;
            }
        });
        HttpExample.Request fromConnection = request(1, -1);
        new RequestTargetHost().a(fromConnection, withConnection);
        // The test uses getHostName on the loopback address, so the expected value matches
        // whatever name the environment resolves.
        assertEquals(InetAddress.getLoopbackAddress().getHostName() + ":8080", fromConnection.headers.get("Host"));
    }

    @Test
    public void missingTargetHostFailsOnlyAfterHttp10() throws b0 {
        // Under HTTP/1.1, an empty context must raise b0 with this exact message.
        b0 error = assertThrows(b0.class, () -> new RequestTargetHost().a(request(1, -1), new HttpExample.Values()));
        assertEquals("Target host missing", error.getMessage());

        HttpExample.Request http10 = request(0, -1);
        // Under HTTP/1.0, the same empty context raises nothing and adds no Host header.
        new RequestTargetHost().a(http10, new HttpExample.Values());
        assertFalse(http10.r("Host"));
    }

    @Test
    public void expectContinueOnlyForEntityOnHttp11WhenEnabled() {
        HttpExample.Request added = request(1, 5);
        // An HTTP/1.1 request with a 5-byte entity and no parameter gets the header from the
        // constructor's true.
        new RequestExpectContinue(true).a(added, null);
        assertEquals("100-continue", added.headers.get("Expect"));

        // Each of the next three requests changes one condition: an empty entity, HTTP/1.0, or the
        // parameter turned off.
        HttpExample.Request empty = request(1, 0);
        new RequestExpectContinue(true).a(empty, null);
        HttpExample.Request http10 = request(0, 5);
        new RequestExpectContinue(true).a(http10, null);
        HttpExample.Request off = request(1, 5);
        // The request parameter set to false overrides the constructor's true.
        off.params.put("http.protocol.expect-continue", false);
        new RequestExpectContinue(true).a(off, null);
        // The checks come after all three calls, so a header added to any of the three requests
        // fails the test.
        assertNull(empty.headers.get("Expect"));
        assertNull(http10.headers.get("Expect"));
        assertNull(off.headers.get("Expect"));
    }
}
