/*
 * HTTP parameters: values looked up by name.
 */
package b.a.a.a.t0;

public interface e {
    Object g(String name);

    boolean i(String name, boolean defaultValue);
}
