/*
 * Runs as a Supplier whose get walks the request's file names and fetches each one through
 * DownloadTask.fetch. Before each fetch it posts the fraction done to DownloadManager and mirrors
 * it in the notification. Afterwards the notification is removed, full progress is posted only on
 * success, and an ImportedMaterial carries the message and the outcome.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.function.Supplier;

/**
 * Fetches every file of a request from contentPath, one after another, showing progress in the
 * status notification, and returns the ImportedMaterial that reports the outcome. Stops at the
 * first file that fails.
 */
public final class BatchDownloadTask implements Supplier {
    public final DownloadRequest request;
    public final StatusNotification notification;
    /**
     * Total file count used as the progress denominator; it is taken as given, not counted from
     * request.files.
     */
    public final int size;
    public final String contentPath;

    public BatchDownloadTask(DownloadRequest request, StatusNotification notification, int size, String contentPath) {
        this.request = request;
        this.notification = notification;
        this.size = size;
        this.contentPath = contentPath;
    }

    @Override
    public final Object get() {
        boolean success = true;
        int done = 0;
        Iterator it = this.request.files.keySet().iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // Progress is posted before each fetch, so it lags one file: with size 4, the third
            // file starts at 2 / 4 = 0.5.
            DownloadManager.postProgress(this.request, (double) done / this.size);
            showProgress(done);
            File file = new File(this.request.destination, name);
            // Names may contain subfolders, so the parent directories are created before the file
            // is written.
            file.getParentFile().mkdirs();
            // Backslashes in the name become slashes, so the remote path uses one kind of
            // separator.
            if (!DownloadTask.fetch(this.contentPath + name.replace("\\", "/"), file, null)) {
                success = false;
                break;
            }
            done++;
        }
        // The notification is cancelled whatever the outcome, once the loop ends.
        if (this.notification != null) {
            this.notification.notificationManager.cancel(this.notification.notificationId);
        }
        if (success) {
            // 1.0 is posted only here; after a failure the last fraction posted before the failing
            // file stays.
            DownloadManager.postProgress(this.request, 1.0d);
        }
        String message = success ? "Successfully downloaded " : "Download failed when trying to download ";
        return new ImportedMaterial(message + this.request.title, success);
    }

    private void showProgress(int done) {
        if (this.notification != null) {
            this.notification.builder.setProgress(this.size, done, false);
            this.notification.notificationManager.notify(this.notification.notificationId, this.notification.builder.build());
        }
    }
}
