/*
 * Receives progress updates as ints and a final completion call.
 */
package unnamed;

public interface StateListener2 {
    void onProgress(int progress);

    void onFinished();
}
