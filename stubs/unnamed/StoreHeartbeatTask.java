// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Records a heartbeat: the date under the user agent.
 */
public final class StoreHeartbeatTask implements Runnable {
    public final DatabaseHelper storage;
    public final String date;
    public final String userAgent;
    public final AgentEntry entry;

    public StoreHeartbeatTask(DatabaseHelper storage, String date, String userAgent, AgentEntry entry) {
        this.storage = storage;
        this.date = date;
        this.userAgent = userAgent;
        this.entry = entry;
    }

    @Override
    public void run() {
        storage.store(date, userAgent);
    }
}
