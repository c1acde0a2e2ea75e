/*
 * HTTP protocol version.
 */
package b.a.a.a;

/**
 * The protocol name is always "HTTP", so c0.g compares any two v by their numbers alone.
 */
public class v extends c0 {
    public static final v e = new v(1, 0);

    public v(int major, int minor) {
        super("HTTP", major, minor);
    }
}
