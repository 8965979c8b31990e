// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A builder for a message type given by its default instance.
 */
public class BaseRenderer extends BaseEncoder {
    public BaseRenderer(RendererFactory defaultInstance) {
        super(defaultInstance);
    }
}
