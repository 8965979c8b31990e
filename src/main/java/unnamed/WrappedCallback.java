/*
 * Final BaseRenderer subclass that only passes its RendererFactory to the superclass constructor.
 */
package unnamed;

public final class WrappedCallback extends BaseRenderer {
    public WrappedCallback(RendererFactory callback) {
        super(callback);
    }
}
