/*
 * Setting that holds a long, keeping the default in initialValue and the current value in a
 * volatile field read and written as a boxed Long.
 */
package unnamed;

public final class LongSettingEntry extends BaseSetting {

    public final long initialValue;
    /**
     * Starts at 0, not initialValue, since the constructor does not set it.
     */
    public volatile long value;

    public LongSettingEntry(String key, SettingType type, long defaultValue) {
        super(key, type);
        initialValue = defaultValue;
    }

    @Override
    public final Object getInitialValue() { return initialValue; }

    @Override
    public final Object parseValue(String sSerialised) {
        // Throws NumberFormatException for text that is not a decimal long.
        return Long.parseLong(sSerialised);
    }

    @Override
    public final Object castValue(Object object) {
        return (Long)object;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setValue(Object object) {
        // A non-Long throws ClassCastException and null throws NullPointerException on unboxing.
        this.value = (Long)object;
    }
}
