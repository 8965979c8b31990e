package unnamed;

/**
 * Called with the result of a Command that succeeded.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
