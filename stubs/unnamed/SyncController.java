// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Hands out the recorded heartbeats as one encoded payload.
 */
public interface SyncController {
    Command syncAll();
}
