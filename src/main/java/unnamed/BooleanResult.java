/*
 * Immutable success flag paired with an optional cause, plus two shared instances built at class
 * load.
 */
package unnamed;

public final class BooleanResult {
    public final boolean success;
    public final Throwable cause;

    public static BooleanResult SUCCESS;
    public static BooleanResult FAILURE;

    static {
        // When skipInit is true, SUCCESS and FAILURE stay null, so any caller reading them gets
        // null.
        if (BuildFlags.skipInit) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            SUCCESS = new BooleanResult(true, null);
            FAILURE = new BooleanResult(false, null);
        }
    }

    public BooleanResult(boolean v, Throwable obj) {
        this.success = v;
        this.cause = obj;
    }
}
