/*
 * Signals a violation of the HTTP protocol.
 */
package b.a.a.a;

public class b0 extends Exception {
    public b0(String message) {
        super(message);
    }
}
