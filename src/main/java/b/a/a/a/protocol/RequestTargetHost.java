/*
 * Adds a Host header to requests that lack one, except CONNECT requests for which version.g(v.e)
 * holds. The host comes from the context's f() value, or else from the connection's address and
 * port when the connection is an o. If neither gives a host, the request fails with b0 unless
 * version.g(v.e) holds, in which case the header is simply left out.
 */
package b.a.a.a.protocol;

import b.a.a.a.b0;
import b.a.a.a.c0;
import b.a.a.a.j;
import b.a.a.a.n;
import b.a.a.a.o;
import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.a.v;
import b.a.a.a.x0.a_2;

import java.net.InetAddress;

public class RequestTargetHost implements r {
    @Override
    public void a(q request, e context) throws b0 {
        a_2.i(request, "HTTP request");
        f coreContext = f.a(context);
        c0 version = request.n().a();
        if ((!request.n().b().equalsIgnoreCase("CONNECT") || !version.g(v.e)) && !request.r("Host")) {
            n host = coreContext.f();
            if (host == null) {
                j connection = coreContext.d();
                if (connection instanceof o) {
                    o inetConnection = (o) connection;
                    InetAddress address = inetConnection.g();
                    int port = inetConnection.t();
                    if (address != null) {
                        // getHostName may do a reverse name lookup on the connection's address,
                        // and the port is kept as the connection returned it.
                        host = new n(address.getHostName(), port);
                    }
                }
                if (host == null) {
                    if (!version.g(v.e)) {
                        throw new b0("Target host missing");
                    }
                    return;
                }
            }
            request.m("Host", host.e());
        }
    }
}
