/*
 * Encoder whose constructor hands the given message straight to BaseEncoder.
 */
package unnamed;

public final class GeneratedBuilderImpl
        extends BaseEncoder {
    public GeneratedBuilderImpl(GeneratedMessage message) {
        super(message);
    }
}
