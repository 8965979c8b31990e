/*
 * Holds one SharedValue created when the class loads and shared by all users.
 */
package unnamed;

public abstract class SharedState {
    public static final SharedValue sharedValue = new SharedValue();
}
