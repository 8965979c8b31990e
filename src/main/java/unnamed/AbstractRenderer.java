/*
 * Base renderer that does no rendering of its own: process ignores the connection and only checks
 * the target, and reset calls update(8, null) on the given state.
 */
package unnamed;

public abstract class AbstractRenderer {
    public static final ExtensionHolder DEFAULT_HOLDER = new ExtensionHolder();

    public void process(Connection connection, RenderTarget renderTarget) {
        // Fails fast on a null target.
        renderTarget.getClass();
    }

    public void reset(RenderState renderState) {
        renderState.update(8, null);
    }
}
