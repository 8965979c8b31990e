package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One object serves three callback interfaces. onResult needs the PlaybackState constructor, while
 * the other two methods need a Context target; a mismatch throws ClassCastException.
 */
public final class RetentionCallback implements ResultListener, SuccessCallback, ResultCallback3 {

    public final Object target;
    public final boolean enabled;

    public RetentionCallback(PlaybackState state, int enabled) {
        this.target = state;
        // Any non-zero int counts as enabled.
        this.enabled = enabled != 0;
    }

    public RetentionCallback(Context context, boolean enabled) {
        this.target = context;
        this.enabled = enabled;
    }

    public RetentionCallback(boolean enabled, Context context) {
        this.enabled = enabled;
        this.target = context;
    }

    @Override
    public void onResult(Object value) {
        PlaybackState state = (PlaybackState) this.target;
        StateListener listener = (StateListener) value;
        listener.onStateChanged(this.enabled ? 1 : 0);
    }


    @Override
    public void onUploadResult(ServerResponse serverResponse) {
        Context context = (Context) this.target;
        boolean enabled = this.enabled;
        // Only a disabled callback dismisses the shared progress dialog and reports the upload
        // result; an enabled one does nothing here.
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
        Void ignored = (Void) result;
        SharedPreferences.Editor editor = ParcelWriter.getPreferences(context).edit();
        editor.putBoolean("proxy_retention", this.enabled);
        // apply() writes the preference asynchronously.
        editor.apply();
    }
}
