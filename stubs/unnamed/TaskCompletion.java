// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Receives the outcome of a call: a result or the error that ended it.
 */
public class TaskCompletion {
    public Object result;
    public Exception error;
    public boolean complete;

    public final void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public final void setError(Exception error) {
        this.error = error;
        this.complete = true;
    }
}
