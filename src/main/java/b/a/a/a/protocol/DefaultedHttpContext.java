/*
 * Reads look in the local context first and fall back to the defaults context only when the local
 * value is null; writes always go to the local context, so the defaults are never changed through
 * this wrapper.
 */
package b.a.a.a.protocol;

import b.a.a.a.x0.a_2;

@Deprecated
public final class DefaultedHttpContext implements e {
    private final e context;
    private final e defaults;

    public DefaultedHttpContext(e local, e defaults) {
        this.context = a_2.i(local, "HTTP context");
        this.defaults = defaults;
    }

    @Override
    public Object c(String id) {
        Object value = this.context.c(id);
        return value != null ? value : this.defaults.c(id);
    }

    @Override
    public String toString() {
        return "[local: " + this.context + "defaults: " + this.defaults + "]";
    }

    @Override
    public void u(String id, Object obj) {
        this.context.u(id, obj);
    }
}
