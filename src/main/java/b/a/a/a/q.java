/*
 * HTTP request: its request line, headers and parameters.
 */
package b.a.a.a;

public interface q {
    boolean r(String name);

    void m(String name, String value);

    b.a.a.a.t0.e getParams();

    RequestLine n();
}
