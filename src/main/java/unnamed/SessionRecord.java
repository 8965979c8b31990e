package unnamed;

/**
 * A recorded session: its state (4, 5 and 6 are terminal), when it started and its file name.
 */
public final class SessionRecord {
    public int state;
    public long timestamp;
    public String fileName;
}
