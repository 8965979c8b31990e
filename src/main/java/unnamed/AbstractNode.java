package unnamed;

/**
 * Controls the look of the window's system bars.
 */
public abstract class AbstractNode {
    /** Its part of the Firebase sessions graph (not rebuilt here). */
    public static final ConstantProviders PROVIDER = new ConstantProviders((byte) 1);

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

    /** A cancellable caller likewise resumes on the calling thread: it is itself. */
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }

    /**
     * Blocks the calling thread until the awaited deferred completes, and gives its result.
     */
    public static Object blockOn(LoopElement loop, Object task) throws InterruptedException {
        DeferredResult deferred = ((WaitTask) task).deferred;
        deferred.await();
        return deferred.result();
    }
}
