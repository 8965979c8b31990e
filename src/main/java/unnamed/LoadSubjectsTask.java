/*
 * A Runnable that gives AsyncRunner a TaskRunnable over the given name and id lists, paired with a
 * SubjectLoadedCallback. When that callback runs, it sets the collection's current index to the
 * stored index and asks the activity to show the item found there.
 */
package unnamed;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.ArrayList;

public final class LoadSubjectsTask implements Runnable {
    public final ClassroomSubjectActivity activity;
    public final ItemCollection callback;
    public final ArrayList ids;
    public final ArrayList names;
    public final int index;
    public final String tag;

    public LoadSubjectsTask(ArrayList names, ArrayList ids, ClassroomSubjectActivity activity,int index, ItemCollection callback, String tag) {
        this.names = names;
        this.ids = ids;
        this.activity = activity;
        this.index = index;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // The name and id lists go only to the background work, built with code 29. The activity,
        // index, collection and tag go only to the follow-up callback.
        AsyncRunner.execute(new TaskRunnable(this.names, this.ids, (byte) 29), new SubjectLoadedCallback(this.activity, index, this.callback, this.tag));
    }

    /**
     * Once the files are gone: the class's material at index is shown again, so the page shows
     * what is left on the device.
     */
    static final class SubjectLoadedCallback implements Runnable {
        final ClassroomSubjectActivity activity;
        final int index;
        final ItemCollection collection;
        final String tag;

        SubjectLoadedCallback(ClassroomSubjectActivity activity, int index, ItemCollection collection, String tag) {
            this.activity = activity;
            this.index = index;
            this.collection = collection;
            this.tag = tag;
        }

        @Override
        public final void run() {
            // The position is set first, and the activity is then shown whatever getCurrentItem
            // returns after that change.
            collection.currentIndex = index;
            activity.showMaterial(collection.getCurrentItem());
        }
    }
}
