package unnamed;

/**
 * Where an event is sent: the backend's name and the priority it is sent at.
 */
public final class TransportTarget {
    public final String backendName;
    public final Priority priority;

    public TransportTarget(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
