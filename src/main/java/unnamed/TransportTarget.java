package unnamed;

/**
 * Where an event is sent: the backend's name and the priority it is sent at.
 */
public final class TransportTarget {
    public final String backendName;
    public final Priority priority;
    /** Extra bytes sent with the target's events; null when there are none. */
    public byte[] extras;

    public TransportTarget(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
