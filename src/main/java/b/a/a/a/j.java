/*
 * HTTP connection.
 */
package b.a.a.a;

public interface j {
}
