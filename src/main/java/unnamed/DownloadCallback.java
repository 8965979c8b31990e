/*
 * Receives an ImportedMaterial result and updates the DownloadItem. Success marks it downloaded
 * with status Downloaded, and failure resets its status to Download. In both cases the result
 * message is shown under the title Download Material only when notify is false.
 */
package unnamed;

import android.content.Context;

public final class DownloadCallback implements Callback {
    public final DownloadItem holder;
    public final boolean notify;
    public final Context context;

    public DownloadCallback(DownloadItem downloadItem, boolean notify, Context context) {
        this.holder = downloadItem;
        this.notify = notify;
        this.context = context;
    }

    @Override
    public final void onResult(Object obj) {
        ImportedMaterial importedMaterial = (ImportedMaterial) obj;
        boolean success = importedMaterial.success;
        String message = importedMaterial.message;
        DownloadItem downloadItem = this.holder;
        boolean notify = this.notify;
        Context context = this.context;
        // isDownloaded is set only on success; a failure leaves it as it was.
        if (success) {
            downloadItem.isDownloaded = true;
            downloadItem.setStatus("Downloaded");
            if (!notify) {
                UiUtils.showMessage(context, message, "Download Material");
            }
        } else {
            downloadItem.setStatus("Download");
            if (!notify) {
                UiUtils.showMessage(context, message, "Download Material");
            }
        }
    }
}
