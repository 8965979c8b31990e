// Stand-in for a renamed androidx.datastore internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.base.Supplier;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Where a data store keeps its file and how it reads it; the files with an active store are kept
 * so that no file gets two.
 */
public class DataStoreRegistry {
    public static final Object LOCK = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Supplier fileProvider;
    public final SerializerFactory serializerFactory;

    public DataStoreRegistry(Supplier fileProvider, SerializerFactory serializerFactory) {
        this.fileProvider = fileProvider;
        this.serializerFactory = serializerFactory;
    }

    /**
     * Makes the reader and writer of one store's file.
     */
    public interface SerializerFactory {
        Object create(File file);
    }
}
