/*
 * Host name and port of an HTTP target; the port is -1 when none is given.
 */
package b.a.a.a;

public class n {
    private final String name;
    private final int port;

    public n(String name, int port) {
        this.name = name;
        this.port = port;
    }

    public String e() {
        return this.port == -1 ? this.name : this.name + ":" + this.port;
    }
}
