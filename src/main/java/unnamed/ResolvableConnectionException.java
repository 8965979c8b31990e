/*
 * Checked exception that wraps a ConnectionStatus. The constructor requires a nonzero status code
 * and a non-null resolution, checked through CursorUtil.require with the given message.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionStatus connectionResult;

    public ResolvableConnectionException(ConnectionStatus connectionResult) {
        boolean require = connectionResult.statusCode != 0 && connectionResult.resolution != null;
        CursorUtil.require("ResolvableConnectionException can only be created with a connection result containing a resolution.", require);
        this.connectionResult = connectionResult;
    }
}
