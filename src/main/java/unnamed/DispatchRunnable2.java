/*
 * Runs one of several unrelated actions chosen by kind, casting first and second to the types that
 * action needs, so a mismatched kind and object pair fails with ClassCastException. Kinds 0 to 7
 * have their own cases, and any other value takes the default future check. Kind 5 schedules kind
 * 6 on a new thread, so this class carries both halves of a wake lock release.
 */
package unnamed;

import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable2 implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        byte id = this.kind;
        Object host = this.first;
        Object data = this.second;
        switch (id) {
            case (byte) 0: {
                Runnable case0Task = (Runnable) host;
                Releaser bedOfFlowers = (Releaser) data;
                // The finally block releases even if the task throws.
                try {

                    case0Task.run();
                } finally {
                    bedOfFlowers.release();

                }

                return;
            }
            case (byte) 1: {
                // The size is stored on the player first; then event 25 is sent with a
                // SessionSetter built from the same size.
                String tag = EmptyBytes.TAG;
                ((EventDispatcher) ((TypedHolder2) host).extra).player.videoSize = (ScaledSize) data;
                ((EventDispatcher) ((TypedHolder2) host).extra).player.listeners.sendEvent(25, new SessionSetter((ScaledSize) data));
                return;
            }
            case 2: {

                ManagerLock lock5 = (ManagerLock) data;
                // The empty synchronized block only acquires and releases lock5's monitor, so this
                // waits until no other thread holds it. Only then is event 1020 sent, at the event
                // time of the reading period.
                synchronized (lock5) {
                }
                {
                    String tag = EmptyBytes.TAG;
                    PlaybackSession playbackContext = ((EventDispatcher) ((TypedHolder2) host).extra).player.analytics;
                    ChunkTarget epicParams2 = playbackContext.createEventTime(playbackContext.periodQueue.readingPeriod);
                    playbackContext.sendEvent(epicParams2, 1020, new TaskRouter(epicParams2, lock5, (byte) 9));
                    return;
                }

            }


            case 3: {
                String tag = EmptyBytes.TAG;
                ((EventDispatcher) ((TypedHolder2) host).extra).player.registeredListeners.add((AnalyticsCollector) data);

                return;

            }
            case 4:
                ExamPracticeScreen screen;
                NavigableActivity activity = ((TutorWindow) host).activity;
                screen = (ExamPracticeScreen) data;
                // Nothing happens unless a syllabus is set and AppSettings.activated is true. An
                // unfinished screen starts practice at once; a finished one starts only through
                // the Start action of a confirmation dialog.
                if (screen.syllabus != null && AppSettings.activated) {
                    screen.activity = activity;
                    if (!screen.finished) {
                        screen.startPractice(activity);
                    } else {
                        UiUtils.showConfirmDialog(activity, "You are about to begin the test. Would you like to proceed or cancel?", "Take Test", "Start", new DispatchTask(screen, activity, (byte) 27), "Cancel");
                    }
                }
                return;
            case (byte) 5: {

                ActionModeListener bld2 = (ActionModeListener) ((RefreshOwner) host).lockManager;
                AtomicBoolean booleanVar = (AtomicBoolean) data;
                // The release runs on a fresh thread that executes this class with kind 6, so the
                // caller does not block on the manager's monitor.
                if (booleanVar.get()) {
                    // release the wake lock off the calling thread
                    new Thread(new DispatchRunnable2(bld2, booleanVar, (byte) 6), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case (byte) 6: {

                ActionModeListener manager = (ActionModeListener) host;
                AtomicBoolean tContainer = (AtomicBoolean) data;

                // The flag is read again under the manager's monitor, so a release happens only if
                // the flag is still true and a wake lock exists.
                synchronized (manager) {
                    PowerManager.WakeLock wakeLock;
                    if (tContainer.get() && (wakeLock = (PowerManager.WakeLock) manager.wakeLock) != null) {

                        wakeLock.release();
                    }
                }
                return;
            }
            case 7: {
                WorkForegroundRunnable storageLevelController = (WorkForegroundRunnable) host;
                TaskFuture singleTargetEvaluator = (TaskFuture) data;

                // When the worker future's value is a TaskOutcome the target is cancelled;
                // otherwise it is set to the updater's foreground info.
                if (!(storageLevelController.future.value instanceof TaskOutcome)) {
                    singleTargetEvaluator.set(storageLevelController.foregroundUpdater.getForegroundInfo());
                    return;
                } else {
                    singleTargetEvaluator.cancel(true);
                    return;
                }
            }


            default:
                MonitorHolder token = (MonitorHolder) host;
                TaskFuture sessionCounter2 = (TaskFuture) data;


                // Only a TaskOutcome value cancels; any other value leaves sessionCounter2
                // untouched.
                if (token.resultFuture.value instanceof TaskOutcome) {

                    sessionCounter2.cancel(true);
                }
        }


    }
}
