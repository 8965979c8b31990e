/*
 * Progress listener whose four callbacks default to doing nothing, with NO_OP as a shared
 * instance.
 */
package unnamed;

public interface ProgressCallback {
    public static final NoOpProgress NO_OP = new NoOpProgress();

    default void onStart() {}

    default void onResult(ScaledSize frameSize) {}

    default void onStop() {}

    default void onCancel() {}
}
