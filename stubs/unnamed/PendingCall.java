// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A call waiting for the service; its completion hears how it ended.
 */
public class PendingCall {
    public final TaskCompletion completion;

    public PendingCall(TaskCompletion completion) {
        this.completion = completion;
    }
}
