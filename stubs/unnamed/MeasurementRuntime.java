// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The measurement runtime: its logger, log, scheduler, stored values and config. The static checks
 * refuse a component that was never created.
 */
public final class MeasurementRuntime {
    public final MeasurementLogger logger;
    public final MeasurementLog log;
    public final MeasurementScheduler scheduler;
    public final MeasurementPrefs prefs;
    public final Config config;
    public volatile boolean disabled;

    public MeasurementRuntime(MeasurementLogger logger, MeasurementLog log, MeasurementScheduler scheduler, MeasurementPrefs prefs, Config config) {
        this.logger = logger;
        this.log = log;
        this.scheduler = scheduler;
        this.prefs = prefs;
        this.config = config;
    }

    /** The settings' values that were set, by key; a setting not set reads as its initial value. */
    public static final class Config {
        public final java.util.HashMap values = new java.util.HashMap();

        public final long getLong(String appId, LongSettingEntry setting) {
            Object value = this.values.get(setting.key);
            return value != null ? (Long) setting.castValue(value) : (Long) setting.getInitialValue();
        }
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public static void requireActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        requireActive(component);
    }

    public static void checkInitialized(Object component) {
        requireActive(component);
    }
}
