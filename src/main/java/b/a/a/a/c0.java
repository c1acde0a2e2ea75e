/*
 * Protocol version: a protocol name with a major and minor number.
 */
package b.a.a.a;

public class c0 {
    private final String protocol;
    private final int major;
    private final int minor;

    public c0(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    /**
     * True when both versions share the protocol name and this one is lower or equal.
     */
    public boolean g(c0 version) {
        return this.protocol.equals(version.protocol)
                && (this.major != version.major ? this.major < version.major : this.minor <= version.minor);
    }

    @Override
    public String toString() {
        return this.protocol + "/" + this.major + "." + this.minor;
    }
}
