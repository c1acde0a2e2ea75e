/*
 * Request interceptor: changes a request before it is sent.
 */
package b.a.a.a;

import b.a.a.a.protocol.e;

public interface r {
    void a(q request, e context) throws b0;
}
