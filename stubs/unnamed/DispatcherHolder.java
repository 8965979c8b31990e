// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The default dispatcher.
 */
public final class DispatcherHolder {
    public static final BaseDispatcher DEFAULT = new BaseDispatcher();

    private DispatcherHolder() {
    }
}
