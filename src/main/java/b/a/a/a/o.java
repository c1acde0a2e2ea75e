/*
 * HTTP connection over a socket, with the remote address and port.
 */
package b.a.a.a;

import java.net.InetAddress;

public interface o extends j {
    InetAddress g();

    int t();
}
