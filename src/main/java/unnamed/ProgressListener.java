package unnamed;

/**
 * Callbacks for a progress value: drag updates, a finish signal, and a getter for the current
 * value.
 */
public abstract interface ProgressListener {

    public abstract void onFinish();

    public abstract boolean onDrag(float value);

    public abstract float getValue();
}
