/*
 * Consumer with two modes, fixed by which constructor was used. The download-request form passes
 * each ImportedMaterial to DownloadManager.reportImport together with its context, callback and
 * title. The dialog form dismisses the dialog, runs the success action only when the ImportOutcome
 * reports success, and then shows the outcome's message.
 */
package unnamed;

import android.content.Context;

import java.util.function.Consumer;

public final class ImportResultConsumer implements Consumer {
    public final byte kind;
    public final Object target;

    /**
     * Kind 1: target is the dialog to close, and argument is the Runnable run only on success.
     */
    public ImportResultConsumer(BaseDialog baseDialog, Runnable runnable, Context context) {
        this.kind = (byte) 1;
        this.target = baseDialog;
        this.argument = runnable;
        this.context = context;
    }

    public final Object argument;

    public final Context context;

    /**
     * Kind 0: reports the finished batch download to the request's callback, titled str.
     */
    public ImportResultConsumer(Context context, DownloadRequest downloadRequest, String str) {
        this.kind = (byte) 0;
        this.context = context;
        this.target = downloadRequest;
        this.argument = str;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadManager.reportImport(this.context, (ImportedMaterial) obj, ((DownloadRequest) this.target).callback, (String) this.argument);
                return;
            default:
                BaseDialog dialog = (BaseDialog) this.target;
                Runnable onSuccess = (Runnable) this.argument;
                Context context = this.context;
                ImportOutcome importOutcome = (ImportOutcome) obj;
                // The dialog is dismissed first, whatever the outcome, before the success action
                // or the message.
                dialog.dismiss();
                if (importOutcome.success) {
                    onSuccess.run();
                }
                ImportOutcome outcome = importOutcome;
                // The message is shown on failure as well, under a fixed title.
                UiUtils.showMessage(context, outcome.message, "Import Missing Materials");
                return;
        }
    }
}
