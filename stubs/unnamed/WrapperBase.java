// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Keeps the message it was made for.
 */
public class WrapperBase {
    public final WrapperHost host;

    public WrapperBase(WrapperHost host) {
        this.host = host;
    }
}
