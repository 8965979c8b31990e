/*
 * Declares a single no-argument start operation for implementing classes to provide.
 */
package unnamed;

public interface Controllable {
    void start();
}
