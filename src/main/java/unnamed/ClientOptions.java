package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Links an activity's result launcher with the callback waiting for it. Kind 0 is the launcher's
 * own callback: a successful result's Intent goes to the activity's activeCallback. Other kinds
 * (1 live chat, 2 tutor) serve a ChatMediaStore: the callback is stored on the activity and its
 * launcher is handed back.
 */
public final class ClientOptions implements ActivityResultCallback<ActivityResult>, ResultHandler {
    public final NavigableActivity activity;
    public final byte kind;

    public ClientOptions(NavigableActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Callback callback = activity.activeCallback;
        // -1 is Activity.RESULT_OK; a cancelled pick reaches no one.
        if (result.getResultCode() == -1 && callback != null) {
            callback.onResult(result.getData());
        }
    }

    @Override
    public final ActivityResultLauncher handleProfile(ResultDispatcher updateCallback) {
        activity.activeCallback = updateCallback;
        return activity.loader;
    }
}
