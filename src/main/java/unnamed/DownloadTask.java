package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one file from url into path, passing the fraction done to listener when one is set, then
 * hands an ImportOutcome to callback on the main thread.
 */
public final class DownloadTask implements Runnable {
    public final String url;
    public final Callback callback;
    public final ResultDispatcher listener;
    public final String path;

    public DownloadTask(String url, Callback callback, ResultDispatcher listener, String path) {
        this.url = url;
        this.callback = callback;
        this.listener = listener;
        this.path = path;
    }

    @Override
    public final void run() {
        boolean success = fetch(this.url, new File(this.path), this.listener);
        final ImportOutcome outcome = new ImportOutcome(success ? "Downloaded " + this.path : "Download failed: " + this.url, success);
        AsyncRunner.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(outcome);
            }
        });
    }

    /**
     * Writes the body of url to file. Progress goes to listener by bytes read out of the reported
     * length; returns false on any failure or a status other than 200.
     */
    public static boolean fetch(String url, File file, final ResultDispatcher listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return false;
            }
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                    FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null && total > 0) {
                        final double fraction = (double) done / total;
                        AsyncRunner.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.accept(fraction);
                            }
                        });
                    }
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
