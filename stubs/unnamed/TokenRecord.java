// Stand-in for a renamed Firebase Messaging internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * Keeps the next pending topic operation (token) and whether a sync of it is scheduled or
 * running (upToDate).
 */
public final class TokenRecord {
    public final Pending token = new Pending();
    public boolean upToDate;
    public long syncDelaySeconds;

    /** Marks a sync as scheduled after the given delay; there is no server to sync with here. */
    public final synchronized void scheduleSync(long delaySeconds) {
        syncDelaySeconds = delaySeconds;
        upToDate = true;
    }

    /** The next topic operation waiting to be synced, or null. */
    public static final class Pending {
        public Object value;

        public Object getValue() {
            return value;
        }
    }
}
