/*
 * Adds nothing to BaseEncoder; construction just passes the message up to it.
 */
package unnamed;

public final class DelegatingRequest extends BaseEncoder {
    public DelegatingRequest(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
