// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Fails a future whose completer went away; kind 2 is a completer that was garbage collected.
 */
public final class CompleterException extends Throwable {
    public final byte kind;

    public CompleterException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
