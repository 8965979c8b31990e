// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

/** A stored event: its row id, the target it is sent to, and the event. */
public final class EventRecord {
    public final long id;
    public final TransportTarget task;
    public final TransportEvent event;

    public EventRecord(long id, TransportTarget task, TransportEvent event) {
        this.id = id;
        this.task = task;
        this.event = event;
    }
}
