package unnamed;

/**
 * Work for a background run (TypedHolder kind 6): onPreExecute runs first, doInBackground on the
 * worker thread, and onPostExecute on the main thread once that is done. TypedHolder drives it
 * through the PlaybackCallbacks steps close, onFailed and onReady.
 */
public interface BackgroundJob extends PlaybackCallbacks {
    void onPreExecute();

    void doInBackground();

    void onPostExecute();

    @Override
    default void close() {
        onPreExecute();
    }

    @Override
    default void onFailed() {
        doInBackground();
    }

    @Override
    default void onReady() {
        onPostExecute();
    }
}
