// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** The event store's limits: how many events one load reads at most. */
public final class LimitConfig {
    public final int limit;

    public LimitConfig(int limit) {
        this.limit = limit;
    }
}
