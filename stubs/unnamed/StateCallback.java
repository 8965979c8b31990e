// Stand-in for a renamed androidx.activity internal that the decompiled copies name; only the
// members they call.
package unnamed;

/**
 * Takes a result delivered for its key.
 */
public interface StateCallback extends SignatureInfo {

    default void deliver(Object result) {
        onActivityResult(result);
    }
}
