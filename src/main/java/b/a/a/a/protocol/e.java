/*
 * HTTP context: attributes read and written by name while a request is processed.
 */
package b.a.a.a.protocol;

public interface e {
    Object c(String id);

    void u(String id, Object obj);
}
