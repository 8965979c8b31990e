// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Releases a session's service once it has disconnected; kind 1 unlinks it from the binder's death
 * through ConnectionReleaser.
 */
public final class DisconnectedRunnable implements Runnable {
    public final MultiServiceConnection connection;
    public final byte kind;

    public DisconnectedRunnable(MultiServiceConnection connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                new ConnectionReleaser(connection, (byte) 1).run();
                ((ServiceSession) connection.target).release();
                return;
            default:
                return;
        }
    }
}
