package unnamed;

/**
 * Work for a BackgroundTask: onPreExecute runs first, doInBackground on the worker thread, and
 * onPostExecute on the main thread once that is done.
 */
public interface BackgroundJob {
    void onPreExecute();

    void doInBackground();

    void onPostExecute();
}
