/*
 * Reads the core attributes, target host and connection, out of an HTTP context.
 */
package b.a.a.a.protocol;

import b.a.a.a.j;
import b.a.a.a.n;

public class f {
    private final e context;

    private f(e context) {
        this.context = context;
    }

    public static f a(e context) {
        return new f(context);
    }

    public n f() {
        return (n) this.context.c("http.target_host");
    }

    public j d() {
        return (j) this.context.c("http.connection");
    }
}
