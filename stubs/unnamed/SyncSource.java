// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Records that the app was used, for the next heartbeat upload.
 */
public interface SyncSource {
    void scheduleSync();
}
