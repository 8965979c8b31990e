package unnamed;

/**
 * An encoder and the settings it writes with.
 */
public final class EncoderConfig {
    public final Object settings;

    public EncoderConfig(Object settings) {
        this.settings = settings;
    }
}
