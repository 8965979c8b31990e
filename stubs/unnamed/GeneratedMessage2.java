// Stand-in for a renamed protobuf-lite internal (a generated message's base) that ProgressMessage
// names: the message answers its own operations through dynamicMethod (5: a new builder); default
// instances are kept by class. No schema runtime is rebuilt.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessage2 {
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();

    public abstract Object dynamicMethod(int mode);

    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    public static void registerDefaultInstance(Class type, Object instance) {
        defaultInstances.put(type, instance);
    }
}
