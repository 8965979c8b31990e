// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public final class GeneratedMessageFactory extends BaseEncoder {
    public GeneratedMessageFactory(WrapperHost defaultInstance) {
        super(defaultInstance);
    }
}
