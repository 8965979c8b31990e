package unnamed;

/**
 * Work a posted runnable finishes later: tearing down or flushing what is pending.
 */
public interface DeferredTarget {
    void teardown(boolean force);

    void flush();
}
