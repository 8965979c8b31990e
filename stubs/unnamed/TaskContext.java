// Stand-in for a renamed WorkManager internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Tracks one device state (such as the network) that constraint controllers read.
 */
public class TaskContext {
    public volatile Object state;

    public TaskContext(Object state) {
        this.state = state;
    }
}
