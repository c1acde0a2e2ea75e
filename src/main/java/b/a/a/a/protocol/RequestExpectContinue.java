/*
 * Request interceptor that adds an Expect: 100-continue header to requests carrying an entity,
 * unless an Expect header is already present or the request parameters turn it off.
 */
package b.a.a.a.protocol;

import b.a.a.a.c0;
import b.a.a.a.k;
import b.a.a.a.l;
import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.a.v;
import b.a.a.a.x0.a_2;

public class RequestExpectContinue implements r {
    private final boolean expectContinue;

    @Deprecated
    public RequestExpectContinue() {
        this(false);
    }

    public RequestExpectContinue(boolean expectContinue) {
        this.expectContinue = expectContinue;
    }

    @Override
    public void a(q request, e context) {
        a_2.i(request, "HTTP request");
        // Only requests of type l can carry an entity, so other requests are left unchanged.
        if (!request.r("Expect") && (request instanceof l)) {
            c0 version = request.n().a();
            k entity = ((l) request).c();
            // Skips a null entity, an entity whose q() is 0, and any request where version.g(v.e)
            // holds.
            if (!(entity == null || entity.q() == 0 || version.g(v.e))) {
                // The constructor flag is handed to this lookup together with the parameter name;
                // the no-argument constructor passes false.
                if (request.getParams().i("http.protocol.expect-continue", this.expectContinue)) {
                    request.m("Expect", "100-continue");
                }
            }
        }
    }
}
