/*
 * An InvalidProtocolException subclass that only passes its message to the parent.
 */
package unnamed;

public final class MessageError extends InvalidProtocolException {
    public MessageError(String s) {
        super(s);
    }
}
