package unnamed;

/**
 * One thread's state: whether it is active and the value it holds.
 */
public final class ThreadState {
    public boolean active;
    public Object value;
    /** Previous values of the thread locals a context installs, by position. */
    public Object[] values;
    /** The thread-local elements installed, at the same positions as values. */
    public ContextElement[] elements;
    /** The next free position in values and elements. */
    public int index;
}
