/*
 * Passes the config's value to the parent class and keeps the whole config for subclasses.
 */
package unnamed;

public abstract class ConfiguredBase
extends ObjectHolder2 {
    public final ConfigHolder config;

    public ConfiguredBase(ConfigHolder config) {
        super(config.value);
        this.config = config;
    }
}
