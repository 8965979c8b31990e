package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Runs when a form submission ends: closes the progress dialog and tells the user the outcome.
 */
public final class FormResponseHandler implements Runnable {
    public final MixedListAdapter adapter;
    public final BaseDialog progressDialog;
    public final NotifyAction notifyAction;
    public final Context context;

    public FormResponseHandler(MixedListAdapter adapter, BaseDialog progressDialog, NotifyAction notifyAction, Context context) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
        this.notifyAction = notifyAction;
        this.context = context;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
        String error = notifyAction.errorMessage;
        String message = error != null && error.length() > 0 ? error : "Your information has been submitted.";
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
