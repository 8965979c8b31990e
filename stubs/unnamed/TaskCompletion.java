// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Receives the outcome of a call; here, the error that ended it.
 */
public class TaskCompletion {
    public Exception error;

    public final void setError(Exception error) {
        this.error = error;
    }
}
