/*
 * Runs one of several small jobs chosen by a kind byte, using two untyped arguments whose types
 * depend on that kind. Kind 6 computes a value and posts a kind-8 TaskRunnable to the main
 * handler, which passes the value to a consumer. Kind 7 runs a task and then posts an optional
 * callback. The other listed kinds update a classroom or challenge screen or run JavaScript in a
 * WebView, and any unlisted kind deletes files.
 */
package unnamed;

import android.webkit.WebView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run() and so also fixes how firstArg and secondArg are cast there.
     */
    public final byte kind;
    public final Object firstArg;
    public final Object secondArg;

    // Runs the task and then posts the callback, if any, to the main handler.
    public TaskRunnable(Runnable task, Runnable callback) {
        this.kind = 7;
        this.secondArg = task;
        this.firstArg = callback;
    }

    /**
     * The arguments must match the casts that run() applies for the given kind, or run() throws
     * ClassCastException.
     */
    public TaskRunnable(Object first, Object second, byte kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            // Used for every unlisted kind. firstArg holds absolute paths, deleted without
            // checking the result. secondArg holds names of decrypted copies in the material cache,
            // deleted only if present.
            default: {
                ArrayList paths = (ArrayList) this.firstArg;
                ArrayList names = (ArrayList) this.secondArg;
                int size = paths.size();
                for (int i = 0; i < size; i++) {
                    new File((String) paths.get(i)).delete();
                }
                int count = names.size();
                for (int i = 0; i < count; i++) {
                    File file = new File(AssetReader.getDirectory("zchehtemndgad"), (String) names.get(i));
                    if (file.exists()) {
                        file.delete();
                    }
                }
                return;
            }
            case 23: {
                ExecutionTask runner = (ExecutionTask) this.firstArg;
                String script = (String) this.secondArg;
                ((WebView) runner.view).evaluateJavascript(script, null);
                // Readiness is set once the script has been handed to the WebView. Since
                // evaluateJavascript runs asynchronously and gets no result callback here, the
                // script may not have finished yet.
                runner.ready = true;
                return;
            }
            case 13: {
                ClassroomSubjectActivity classroomSubjectActivity = (ClassroomSubjectActivity) this.firstArg;
                ArrayList materials = (ArrayList) secondArg;
                // The fragment tagged "lc_mat" must already be attached, because the lookup result
                // is used without a null check.
                LectureMaterialFragment fragment = (LectureMaterialFragment) classroomSubjectActivity.getSupportFragmentManager().findFragmentByTag("lc_mat");
                int size = materials.size();
                for (int i = 0; i < size; i++) {
                    fragment.lectureLoader.bind((LectureItem) materials.get(i));
                }
                SubjectPageView loader = fragment.lectureLoader;
                // Iterate over a copy, since starting a download may change the pending items.
                ArrayList downloads = new ArrayList<>((ArrayList) ((MixedListAdapter) loader.contentView).items);
                int count = downloads.size();
                for (int i = 0; i < count; i++) {
                    DownloadItem item = (DownloadItem) downloads.get(i);
                    item.startDownload((ClassroomSubjectActivity) loader.activity, true);
                }
                return;
            }
            case 12: {
                ClassroomSubjectActivity activity = (ClassroomSubjectActivity) this.firstArg;
                ItemCollection subject = (ItemCollection) this.secondArg;
                // The options menu may not exist yet, in which case only the material is shown.
                // The filter item is visible only with more than one tag, so two tags show it and
                // one tag hides it.
                if (activity.optionsMenu != null) {
                    int size = subject.getAllTags().size();
                    activity.optionsMenu.findItem(R.id.filterActionMenu).setVisible(size > 1);
                }
                activity.showMaterial(subject.getCurrentItem());
                return;
            }
            case 11: {
                ChallengeActivity challengeActivity = (ChallengeActivity) this.firstArg;
                Runnable checker = (Runnable) this.secondArg;
                challengeActivity.ensureResultLoaded(checker);
                return;
            }
            case 8:
                ((Consumer<Object>) this.firstArg).accept(this.secondArg);
                return;
            case 7: {
                Runnable runnable = (Runnable) this.secondArg;
                Runnable callback = (Runnable) this.firstArg;
                // The callback is posted only after the task returns normally. If the task throws,
                // the stack trace is printed and the callback is skipped.
                try {
                    runnable.run();
                    if (callback != null) {
                        AsyncRunner.mainHandler.post(callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                Supplier supplier = (Supplier) this.firstArg;
                Consumer consumer = (Consumer) this.secondArg;
                try {
                    // If get() throws, nothing is posted and the consumer is never called.
                    // Otherwise the value reaches the consumer later, through a kind-8
                    // TaskRunnable run by the main handler.
                    Object result = supplier.get();
                    AsyncRunner.mainHandler.post(new TaskRunnable(consumer, result, (byte) 8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
