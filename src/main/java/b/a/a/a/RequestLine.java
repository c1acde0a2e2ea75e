/*
 * First line of an HTTP request: the method and the protocol version.
 */
package b.a.a.a;

public interface RequestLine {
    c0 a();

    String b();
}
