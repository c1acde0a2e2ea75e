/*
 * Stand-in for the list helper that GooglePlayMgr uses: a one-item unmodifiable list.
 */
package a.d.b.b;

import java.util.Collections;
import java.util.List;

public class c {
    public static <E> List<E> l(E element) {
        return Collections.singletonList(element);
    }
}
