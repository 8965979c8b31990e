package unnamed;

/**
 * Callbacks for progress: each step (current of total) and a finish signal.
 */
public abstract interface ProgressListener {

    public abstract void onFinish();

    public abstract void onProgress(int current, int total);
}
