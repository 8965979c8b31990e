/*
 * Shows a download result notification from a TaskCallback whose firstArg is the DownloadRequest,
 * secondArg the Context and thirdArg the notification text passed on. Kind 2 reports success with
 * the request's URL. Kinds 0 and 1 and any other kind report the same failure message, so only 2
 * differs.
 */
package unnamed;

import android.content.Context;

public final class DownloadNotifyTask implements Runnable {
    public final byte kind;
    public final TaskCallback params;

    public DownloadNotifyTask(TaskCallback taskCallback, byte b) {
        this.kind = b;
        this.params = taskCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TaskCallback taskCallback = this.params;
        switch (i) {
            case 0:
                // The request's label and the callback's third argument both go to
                // DownloadNotifier unchanged.
                DownloadRequest downloadRequest = (DownloadRequest) taskCallback.firstArg;
                DownloadNotifier.showNotification((Context) taskCallback.secondArg, new ImportedMaterial("Download failed when trying to download " + downloadRequest.url, false), downloadRequest.label, (String) taskCallback.thirdArg);
                return;
            case 1:
                DownloadRequest downloadRequest2 = (DownloadRequest) taskCallback.firstArg;
                DownloadNotifier.showNotification((Context) taskCallback.secondArg, new ImportedMaterial("Download failed when trying to download " + downloadRequest2.url, false), downloadRequest2.label, (String) taskCallback.thirdArg);
                return;
            case 2:
                DownloadRequest downloadRequest3 = (DownloadRequest) taskCallback.firstArg;
                // The true flag marks the material as a success; the failure cases pass false.
                DownloadNotifier.showNotification((Context) taskCallback.secondArg, new ImportedMaterial("Successfully downloaded " + downloadRequest3.url, true), downloadRequest3.label, (String) taskCallback.thirdArg);
                return;
            default:
                DownloadRequest downloadRequest4 = (DownloadRequest) taskCallback.firstArg;
                DownloadNotifier.showNotification((Context) taskCallback.secondArg, new ImportedMaterial("Download failed when trying to download " + downloadRequest4.url, false), downloadRequest4.label, (String) taskCallback.thirdArg);
                return;
        }
    }

    public DownloadNotifyTask(TaskCallback taskCallback, String text, byte b) {
        this.kind = b;
        this.params = taskCallback;
    }
}
