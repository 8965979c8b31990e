package unnamed;

import java.util.LinkedHashMap;

/**
 * Wraps a ChatMediaStore of kind 10. The no-argument form uses an empty source.
 */
public final class ConfigHolder {
    public final ChatMediaStore config;
    /** What the components built on this holder wrap: the holder itself. */
    public final Object value = this;
    /** Components constructed on this holder, and how many of them are initialized. */
    public int componentCount;
    public int initializedCount;

    public ConfigHolder() {
        new LinkedHashMap();
        this.config = new ChatMediaStore(EmptyCollections.INSTANCE, (byte) 10);
    }

    public ConfigHolder(ConfigSource configFile) {
        new LinkedHashMap();
        this.config = new ChatMediaStore(configFile, (byte) 10);
    }
}
