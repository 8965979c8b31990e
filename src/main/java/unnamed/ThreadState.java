package unnamed;

/**
 * One thread's state: whether it is active and the value it holds.
 */
public final class ThreadState {
    public boolean active;
    public Object value;
}
