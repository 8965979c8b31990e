package unnamed;

// Mode 0 logs failures of the task, mode 1 runs it directly,
// any other mode resets the thread priority before running it.
public final class ModalRunnable implements Runnable {
    public final Runnable task;
    public final byte mode;

    public ModalRunnable(Runnable task, byte mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    task.run();
                } catch (Exception ex) {
                    // Mode 0 logs and drops any Exception, so the caller never sees it; Errors
                    // still propagate.
                    MiscUtils.logError("Executor", "Background execution failure.", ex);
                }
                break;
            case 1:
                task.run();
                break;
            default:
                // Priority 0 is the default thread priority on Android.
                android.os.Process.setThreadPriority(0);
                task.run();
        }
    }

    @Override
    public String toString() {
        // Only mode 1 reports the wrapped task's description.
        switch (this.mode) {
            case 1:
                return task.toString();
            default:
                return super.toString();
        }
    }

}
