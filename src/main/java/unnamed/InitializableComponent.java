/*
 * Guards one-time setup: the constructor counts the instance in config.componentCount, initialize
 * runs the onInitialize hook once and counts it in config.initializedCount, and ensureInitialized
 * calls CollectionFactory.throwIllegalState until that has happened.
 */
package unnamed;

public abstract class InitializableComponent extends ConfiguredBase {
    public boolean initialized;

    public InitializableComponent(ConfigHolder configHolder) {
        super(configHolder);
        this.config.componentCount++;
    }

    public final void ensureInitialized() {
        if (this.initialized) {
            return;
        }
        CollectionFactory.throwIllegalState("Not initialized");
    }

    public final void initialize() {
        if (!this.initialized) {
            onInitialize();
            this.config.initializedCount++;
            // The flag is set only after the hook returns, so if onInitialize throws, the
            // component stays uninitialized and initialize may be called again.
            this.initialized = true;
            return;
        }
        CollectionFactory.throwIllegalState("Can't initialize twice");
    }

    public void onInitialize() {
    }
}
