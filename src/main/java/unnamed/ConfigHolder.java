package unnamed;

import java.util.LinkedHashMap;

/**
 * Wraps a ChatMediaStore of kind 10. The no-argument form uses an empty source.
 */
public final class ConfigHolder {
    public final ChatMediaStore config;

    public ConfigHolder() {
        new LinkedHashMap();
        this.config = new ChatMediaStore(EmptyCollections.INSTANCE, (byte) 10);
    }

    public ConfigHolder(ConfigSource configFile) {
        new LinkedHashMap();
        this.config = new ChatMediaStore(configFile, (byte) 10);
    }
}
