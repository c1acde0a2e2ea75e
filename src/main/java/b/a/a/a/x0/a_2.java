/*
 * Argument checks shared by the HTTP classes.
 */
package b.a.a.a.x0;

public final class a_2 {
    private a_2() {
    }

    public static <T> T i(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }
}
