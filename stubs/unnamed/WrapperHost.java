// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The generated-message base: unknown fields, the per-class default instances, and the numbered
 * operations each message answers in dynamicMethod (1 memoized isInitialized, 3 message info,
 * 4 new instance, 5 new builder, 6 default instance, 7 parser).
 */
public abstract class WrapperHost extends AbstractMessage implements BaseMessage, SerializableMessage {
    private static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class type, WrapperHost instance) {
        defaultInstances.put(type, instance);
    }

    /**
     * The registered default instance; loading the class first runs its static block, which
     * registers it.
     */
    public static WrapperHost defaultInstance(Class type) {
        WrapperHost instance = (WrapperHost) defaultInstances.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = (WrapperHost) defaultInstances.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance for " + type.getName());
        }
        return instance;
    }

    public final Object build(int method) {
        return dynamicMethod(method);
    }

    public final Object getFieldValue(int method) {
        return dynamicMethod(method);
    }

    public final BaseEncoder createBuilder() {
        return (BaseEncoder) dynamicMethod(5);
    }

    public final BaseEncoder newBuilderInstance() {
        return (BaseEncoder) dynamicMethod(5);
    }

    public final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dynamicMethod(4);
    }

    public final ProtoMessage createInstance() {
        return (ProtoMessage) dynamicMethod(4);
    }

    @Override
    public void writeTo(PrefOutputStream output) {
        throw new UnsupportedOperationException("No protobuf schema runtime to write " + getClass().getName());
    }

    @Override
    public int computeSerializedSize(MessageSchema schema) {
        throw new UnsupportedOperationException("No protobuf schema runtime to size " + getClass().getName());
    }

    @Override
    public int getSerializedSize() {
        return computeSerializedSize(null);
    }
}
