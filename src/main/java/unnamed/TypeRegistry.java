/*
 * Builds a shared TypedHolder2 once, when the class loads, mapping seven model classes to their
 * encoder singletons. The second map starts empty, so after the remove calls it is still empty
 * when passed to the holder.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final TypedHolder2 registry;

    // Each type gets its encoder in the first map and is dropped from the second one.
    static {
        final HashMap map = new HashMap<>();
        final HashMap publicOnly = new HashMap<>();
        map.put(TypeRegistry.class, TypeRegistryEncoder.INSTANCE);
        publicOnly.remove(TypeRegistry.class);
        map.put(Wrapper2.class, Wrapper2Encoder.INSTANCE);
        publicOnly.remove(Wrapper2.class);
        map.put(RecordModel.class, RecordModelEncoder.INSTANCE);
        publicOnly.remove(RecordModel.class);
        map.put(EventModel.class, EventModelEncoder.INSTANCE);
        publicOnly.remove(EventModel.class);
        map.put(EntryModel.class, EntryModelEncoder.INSTANCE);
        publicOnly.remove(EntryModel.class);
        map.put(ClientModel.class, ClientModelEncoder.INSTANCE);
        publicOnly.remove(ClientModel.class);
        map.put(NetworkModel.class, NetworkModelEncoder.INSTANCE);
        publicOnly.remove(NetworkModel.class);
        // The holder receives new HashMap copies of both local maps, not the locals themselves.
        registry = new TypedHolder2(new HashMap(map), new HashMap(publicOnly), (byte) 15, false);
    }
}
