// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

public abstract class ProtoMessage extends DefaultWrapperHost {
    public static final int defaultFlags = 0;

    /**
     * Operation 1 answers the memoized initialized state: 1 when every required field is set.
     */
    public static boolean isInitialized(ProtoMessage message, boolean shouldMemoize) {
        return ((Byte) message.dynamicMethod(1)).byteValue() == 1;
    }
}
