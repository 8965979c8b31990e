package unnamed;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Saves a received input stream in a background task and then runs a completion callback.
 */
public final class StreamSaveCallback {

    public final ArrayList entries;
    public final File file;
    public final Context context;
    public final String fileName;
    public final Runnable onComplete;

    public StreamSaveCallback(Context context, ArrayList entries, File file, String fileName, Runnable runnable) {
        this.context = context;
        this.entries = entries;
        this.file = file;
        this.fileName = fileName;
        this.onComplete = runnable;
    }

    /**
     * Does nothing for a null stream; otherwise schedules the save task.
     */
    public final void onStream(Object obj) {
        InputStream inputStream = (InputStream) obj;
        // A null stream schedules nothing, so onComplete never runs for it.
        if (inputStream == null) {
            return;
        }
        Context context = this.context;
        // The record is created on the calling thread before scheduling and handed to the result
        // consumer.
        BaseDialog record = UiUtils.createSubjectRecord(context);
        // The stream passes to the background task; this method does not close it.
        AsyncRunner.run(new BackgroundTask(inputStream, entries, file, fileName), new ImportResultConsumer(record, onComplete, context));
    }
}
