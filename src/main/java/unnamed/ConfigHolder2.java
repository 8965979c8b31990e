/*
 * Keeps the given ConfigSource as service; the options are not kept.
 */
package unnamed;

public final class ConfigHolder2 {

    public final ConfigSource service;

    public ConfigHolder2(ConfigSource service, ConfigOptions options) {
        this.service = service;
    }
}
