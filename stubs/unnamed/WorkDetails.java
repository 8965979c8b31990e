// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

/** What a work request asks for that its runner reads: whether it runs in the foreground. */
public final class WorkDetails {
    public final boolean runInForeground;

    public WorkDetails(boolean runInForeground) {
        this.runInForeground = runInForeground;
    }
}
