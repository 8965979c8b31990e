package unnamed;

/**
 * A stored event: its row id, the transport it goes to and the event itself.
 */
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
