// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Wraps one value (for the log function, the handler its messages go to). */
public final class ValueResult {
    public final Object handler;

    public ValueResult(Object handler) {
        this.handler = handler;
    }
}
