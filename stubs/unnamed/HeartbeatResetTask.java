// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Clears every stored heartbeat once they are read for upload.
 */
public final class HeartbeatResetTask implements Runnable {
    public final DatabaseHelper storage;

    public HeartbeatResetTask(DatabaseHelper storage) {
        this.storage = storage;
    }

    @Override
    public void run() {
        storage.deleteAll();
    }
}
