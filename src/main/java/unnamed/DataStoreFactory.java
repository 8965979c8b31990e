/*
 * Lazy value provider for a DataStoreHolder whose kind picks what it yields. Kind 0 returns the
 * store inside the holder's lazily built DataStoreImpl; any other kind builds that DataStoreImpl,
 * first registering the file's canonical path in a process-wide set so two stores are never opened
 * on one file. An IOException while resolving the path is rethrown unchecked.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreFactory extends AbstractDataStore implements ValueProvider3 {

    public final byte kind;

    public final DataStoreHolder holder;

    public DataStoreFactory(DataStoreHolder subject, byte kind) {
        super(0);
        this.kind = kind;
        this.holder = subject;
    }

    @Override
    public final Object provideValue() {
        try {
            switch (this.kind) {
                case 0: {
                    return ((DataStoreImpl) this.holder.lazyStore.getValue()).store;
                }

                default: {
                    final DataStoreRegistry registry = this.holder.registry;
                    File produceFile = (File) registry.fileProvider.get();
                    // Canonicalising makes different spellings of one file, such as a relative
                    // path or a symlink, compare equal in the active-file set.
                    File file = produceFile.getCanonicalFile();
                    // Check and add happen under one lock, so two threads cannot both pass the
                    // check for the same path.
                    synchronized (DataStoreRegistry.LOCK) {

                        String path = file.getAbsolutePath();
                        final Set<String> activeFiles = DataStoreRegistry.activeFiles;
                        boolean result = activeFiles.contains(path);
                        if (result) {
                            String lmessage = "There are multiple DataStores active for the same file: " + ((Object) path) + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            // A second store on a path already in the set is refused; nothing here
                            // removes a path from the set.
                            throw new IllegalStateException(lmessage.toString());
                        }
                        activeFiles.add(path);
                    }

                    CoroutineOwner create = (CoroutineOwner) registry.serializerFactory.create(file);
                    // The corruption handler is bound to the same canonical file as the store.
                    DataStoreImpl dataStoreImpl = new DataStoreImpl(file, create, new FileCorruptionHandler(file, (byte) 0));
                    return dataStoreImpl;
                }
            }
        } catch (IOException e) {
            // The call itself throws; the throw keyword only tells the compiler that this path
            // ends here.
            throw DataStoreFactory.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
