// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * An action mode's callback as its host wraps it.
 */
public class ActionModeCallbackWrapper {
    public final ActionModeHost host;

    public ActionModeCallbackWrapper(ActionModeHost host) {
        this.host = host;
    }
}
