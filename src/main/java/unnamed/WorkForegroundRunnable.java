/*
 * Decides whether a foreground update step runs before work starts. When the work spec asks to run
 * in the foreground on an SDK below 31, it creates a fresh TaskFuture, schedules a
 * DispatchRunnable2 with it on the pending executor, and adds a ProgressHost listener to that
 * future on the same executor. Otherwise it completes future with null at once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkForegroundRunnable");
    public final TaskFuture future = new TaskFuture();
    public final ForegroundUpdateHandler foregroundUpdater;
    public final Context context;
    public final WorkDetails workSpec;
    public final TaskRunner taskExecutor;
    public final FragmentRegistry params;

    public WorkForegroundRunnable(Context context, WorkDetails workSpec, ForegroundUpdateHandler foregroundUpdater, TaskRunner taskExecutor, FragmentRegistry params) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
        this.params = params;
    }

    @Override public final void run() {
        DispatchExecutor executor = (DispatchExecutor) params.pending;
        // On SDK 31 or later, or when runInForeground is false, no update step is scheduled and
        // future is set immediately.
        if (workSpec.runInForeground && Build.VERSION.SDK_INT < 31) {
            final TaskHandle updateFuture = new TaskFuture(); {
                executor.execute(new DispatchRunnable2(this, updateFuture, (byte)7));
                updateFuture.addListener(new ProgressHost(this, updateFuture, (byte)19, false), executor);
            }
            // This path returns without setting future.
            return;
        } future.set(null);
    }
}
