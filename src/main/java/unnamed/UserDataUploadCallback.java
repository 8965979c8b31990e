package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Runs on the main thread once the user's data is gathered into the holder's map: posts it as JSON
 * to the guardian address, then reports the reply through RetentionCallback (silent hides it) and
 * records the time of a successful upload.
 */
public final class UserDataUploadCallback implements Runnable {
    public final DataHolder holder;
    public final boolean silent;
    public final Context context;

    public UserDataUploadCallback(DataHolder holder, boolean silent, Context context) {
        this.holder = holder;
        this.silent = silent;
        this.context = context;
    }

    @Override
    public final void run() {
        Upload upload = new Upload(this);
        AsyncRunner.run(upload, upload);
    }

    /**
     * The post on a background thread, and its reply on the main thread.
     */
    private static final class Upload implements Supplier<ServerResponse>, Consumer<ServerResponse> {
        private final UserDataUploadCallback owner;

        Upload(UserDataUploadCallback owner) {
            this.owner = owner;
        }

        @Override
        public final ServerResponse get() {
            // The same JSON post and reply reading as the app's API calls, to the guardian's URL.
            return new ApiClient.Call(AppSettings.guardianUrl.trim(), new Gson().toJson(owner.holder.secondary), ApiClient.TIMEOUT).get();
        }

        @Override
        public final void accept(ServerResponse response) {
            if (response.success) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) PreferenceStore.getInstance().editor;
                editor.putLong("__guardian_update_last_date__", AssetReader.currentSeconds());
                editor.commit();
            }
            new RetentionCallback(owner.silent, owner.context).onUploadResult(response);
        }
    }
}
