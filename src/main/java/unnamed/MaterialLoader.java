package unnamed;

import java.util.concurrent.Callable;

/**
 * Background step of a lecture viewer. Kind 1 gives the material's decrypted copy in the cache
 * (LectureItem.cacheFile), or null when the material cannot be opened.
 */
public final class MaterialLoader implements Callable {
    public final LectureItem item;
    public final byte kind;

    public MaterialLoader(LectureItem item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return item.cacheFile();
    }
}
