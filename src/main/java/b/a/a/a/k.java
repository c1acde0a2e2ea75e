/*
 * HTTP entity: the body sent with a request.
 */
package b.a.a.a;

public interface k {
    long q();
}
