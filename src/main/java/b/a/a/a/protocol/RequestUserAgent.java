/*
 * Sets a User-Agent header on requests that have none. The http.useragent request parameter wins
 * over the string given at construction, and with neither value no header is added.
 */
package b.a.a.a.protocol;

import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.a.x0.a_2;

public class RequestUserAgent implements r {
    private final String userAgent;

    public RequestUserAgent() {
        // With no fixed value, only the request parameter can supply the header.
        this(null);
    }

    public RequestUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public void a(q request, e context) {
        a_2.i(request, "HTTP request");
        if (!request.r("User-Agent")) {
            String agent = null;
            b.a.a.a.t0.e params = request.getParams();
            if (params != null) {
                agent = (String) params.g("http.useragent");
            }
            if (agent == null) {
                agent = this.userAgent;
            }
            if (agent != null) {
                request.m("User-Agent", agent);
            }
        }
    }
}
