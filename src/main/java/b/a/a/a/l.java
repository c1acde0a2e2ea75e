/*
 * HTTP request that can carry an entity.
 */
package b.a.a.a;

public interface l extends q {
    k c();
}
