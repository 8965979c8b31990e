// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A final job state that failed with a cause; handled tells whether the cause was dealt with.
 */
public class CancellableBase {
    public final Throwable cause;
    public boolean handled;

    public CancellableBase(boolean handled, Throwable cause) {
        this.cause = cause;
        this.handled = handled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + cause + ']';
    }
}
