// Stand-in for a renamed Firebase internal (its dependency graph) that the decompiled copies name; only the members they call.
package unnamed;

/** The sessions settings service: the remote source, the cache and its index. */
public final class CacheService {
    public final RemoteSource remote;
    public final CacheStore cache;
    public final IndexStore index;

    public CacheService(RemoteSource remote, CacheStore cache, IndexStore index) {
        this.remote = remote;
        this.cache = cache;
        this.index = index;
    }
}
