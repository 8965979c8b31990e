// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Receives a ResultValue.
 */
public abstract class BaseResultCallback {
    public abstract void onResult(ResultValue result);
}
