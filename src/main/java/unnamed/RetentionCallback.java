/*
 * Acts on two results for a Context. When enabled is false, an upload result closes the shared
 * progress dialog and shows the response message as a toast on success, or as an error otherwise.
 * A success callback stores enabled under proxy_retention in the preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One object serves two callback interfaces; both methods need a Context target.
 */
public final class RetentionCallback implements ResultListener, SuccessCallback {

    public final Object target;
    public final boolean enabled;

    public RetentionCallback(Context context, boolean enabled) {
        this.target = context;
        this.enabled = enabled;
    }

    /**
     * Same as the other constructor, with the arguments swapped.
     */
    public RetentionCallback(boolean enabled, Context context) {
        this.enabled = enabled;
        this.target = context;
    }

    @Override
    public void onUploadResult(ServerResponse serverResponse) {
        Context context = (Context) this.target;
        boolean enabled = this.enabled;
        // With enabled true, upload results have no effect.
        if (!enabled) {
            AppDialog appDialog = UiUtils.progressDialog;
            if (appDialog != null) {
                appDialog.dismiss();
                UiUtils.progressDialog = null;
            }
        }
        if (!enabled) {
            boolean success = serverResponse.success;
            String message = (String) serverResponse.message;
            if (success) {
                UiUtils.showToast(context, message);
                return;
            }
            UiUtils.showError(context, message, "Upload User Data");
        }
    }

    @Override
    public void onSuccess(Object result) {
        Context context = (Context) this.target;
        // The result is cast to Void, so anything other than null throws ClassCastException.
        Void ignored = (Void) result;
        SharedPreferences.Editor editor = ParcelWriter.getPreferences(context).edit();
        editor.putBoolean("proxy_retention", this.enabled);
        // apply saves the edit asynchronously.
        editor.apply();
    }
}
