/*
 * Holds one cache record: key, label and timestamp, with size, modification time and a local flag
 * fixed at construction, plus a mutable etag and dirty flag.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public final String label;
    public final long timestamp;
    public final long size;
    public final long lastModified;
    public String etag;
    public final boolean local;
    public boolean dirty;
    /**
     * Takes timestamp first, unlike the six-argument form; sets local to false and size and
     * lastModified to 0, leaving etag null.
     */
    public CacheEntry(long timestamp, String key, String label) {
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
        this.dirty = false;
        this.local = false;
        this.size = 0L;
        this.lastModified = 0L;
    }
    public CacheEntry(String key, String label, long timestamp, boolean local, long size, long lastModified) {
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
        this.dirty = false;
        this.local = local;
        this.size = size;
        this.lastModified = lastModified;
    }
}
