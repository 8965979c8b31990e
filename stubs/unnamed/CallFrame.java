// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A frame of a suspended call chain; getDelegate gives the caller's frame, or null.
 */
public interface CallFrame {
    CallFrame getDelegate();
}
