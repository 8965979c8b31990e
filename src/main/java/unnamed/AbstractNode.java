package unnamed;

/**
 * Controls the look of the window's system bars.
 */
public abstract class AbstractNode {
    public abstract boolean isLightStatusBars();

    public abstract void setLightStatusBars(boolean light);

    /**
     * The continuation as it resumes through its context's interceptor; with no dispatcher here it
     * resumes on the calling thread, so it is the continuation itself.
     */
    public static ContextCallback intercept(ContextCallback continuation) {
        return continuation;
    }

    public static ContextCallback intercepted(ContextCallback continuation) {
        return intercept(continuation);
    }
}
