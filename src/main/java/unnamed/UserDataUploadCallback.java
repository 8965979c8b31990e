package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(AppSettings.guardianUrl.trim()).openConnection();
                connection.setConnectTimeout(ApiClient.TIMEOUT);
                connection.setReadTimeout(ApiClient.TIMEOUT);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(new Gson().toJson(owner.holder.secondary).getBytes(StandardCharsets.UTF_8));
                out.close();
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, n);
                    }
                    in.close();
                }
                LinkedTreeMap reply = new Gson().fromJson(new String(buffer.toByteArray(), StandardCharsets.UTF_8), LinkedTreeMap.class);
                if (reply == null) {
                    return ServerResponse.failure("Oops!. We obtained an invalid response from our server. Please try again.");
                }
                return new ServerResponse(reply);
            } catch (Exception e) {
                return ServerResponse.failureWithError("Unable to reach our server. Please check your internet connection and try again.", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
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
