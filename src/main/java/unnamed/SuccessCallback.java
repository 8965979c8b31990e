package unnamed;

/**
 * Hears that a step succeeded, with its result.
 */
public interface SuccessCallback {
    void onSuccess(Object result);
}
