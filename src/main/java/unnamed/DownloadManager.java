package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs queued DownloadRequests one after another on a background thread. Each file is fetched
 * from the app server's base URL plus its relative path and written under the request's
 * destination; the outcome is reported once per request, as a notification and to its callback.
 */
public final class DownloadManager {
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    public static DownloadRequest current;
    public static boolean running;

    /**
     * True while a request with this title waits in the queue or is being downloaded.
     */
    public static synchronized boolean isDownloading(String title) {
        if (current != null && title.equals(current.title)) {
            return true;
        }
        for (Object o : queue) {
            if (title.equals(((DownloadRequest) o).title)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInProgress(String title) {
        return isDownloading(title);
    }

    public static synchronized void start(final Context context) {
        if (running) {
            return;
        }
        running = true;
        AsyncRunner.run(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    DownloadRequest request;
                    synchronized (DownloadManager.class) {
                        if (queue.isEmpty()) {
                            current = null;
                            running = false;
                            return;
                        }
                        request = (DownloadRequest) queue.poll();
                        current = request;
                    }
                    boolean success = download(request);
                    String message = success ? "Successfully downloaded " : "Download failed when trying to download ";
                    reportImport(context, new ImportedMaterial(message + request.title, success), request.callback, request.title);
                }
            }
        }, null);
    }

    // Fetches every file of the request; stops at the first one that fails.
    public static boolean download(DownloadRequest request) {
        int total = request.files.size();
        int done = 0;
        Iterator it = request.files.entrySet().iterator();
        while (it.hasNext()) {
            String path = (String) ((Map.Entry) it.next()).getKey();
            postProgress(request, total == 0 ? 0.0d : (double) done / total);
            try {
                File file = new File(request.destination, path);
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.getBaseUrl() + path.replace("\\", "/")).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    connection.disconnect();
                    return false;
                }
                try (InputStream in = connection.getInputStream();
                        FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return false;
            }
            done++;
        }
        postProgress(request, 1.0d);
        return true;
    }

    public static void postProgress(final DownloadRequest request, final double fraction) {
        if (request.progressListener != null) {
            AsyncRunner.post(new Runnable() {
                @Override
                public void run() {
                    request.progressListener.accept(fraction);
                }
            });
        }
    }

    /**
     * Shows the outcome as a notification titled after the download and hands it to callback on
     * the main thread; callback may be null.
     */
    public static void reportImport(final Context context, final ImportedMaterial material, final Callback callback, final String title) {
        AsyncRunner.post(new Runnable() {
            @Override
            public void run() {
                NotificationHelper.show(context, title, material.message);
                if (callback != null) {
                    callback.onResult(material);
                }
            }
        });
    }
}
