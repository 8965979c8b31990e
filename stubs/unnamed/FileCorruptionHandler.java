// Stand-in for a renamed androidx.datastore internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.File;

/**
 * Merged holder of a store's file; kind 0 is the handler of the store on that file.
 */
public final class FileCorruptionHandler {
    public final File file;
    public final byte kind;

    public FileCorruptionHandler(File file, byte kind) {
        this.file = file;
        this.kind = kind;
    }
}
