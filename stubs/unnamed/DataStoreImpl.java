// Stand-in for a renamed androidx.datastore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.File;

/**
 * A data store on one file: the file, its serializer and what to do when it is corrupt; store is
 * the store handed out.
 */
public class DataStoreImpl {
    public final File file;
    public final CoroutineOwner serializer;
    public final FileCorruptionHandler corruptionHandler;
    public final Object store;

    public DataStoreImpl(File file, CoroutineOwner serializer, FileCorruptionHandler corruptionHandler) {
        this.file = file;
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.store = this;
    }
}
