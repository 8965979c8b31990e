package unnamed;

/**
 * A running task or subscription that can be stopped; a second dispose does nothing.
 */
public interface Disposable {
    void dispose();
}
