package unnamed;

/**
 * A pool of reusable instances.
 */
public interface Releasable {
    Object pop();

    boolean release(Object instance);
}
