// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Measurement's stored values: the deferred deep link and when it was stored. */
public final class MeasurementPrefs {
    public final StringEntry deferredDeepLink = new StringEntry();
    public final LongEntry deepLinkTimestamp = new LongEntry();

    /** A stored string. */
    public static final class StringEntry {
        public volatile String value;

        public final String get() {
            return this.value;
        }

        public final void set(String value) {
            this.value = value;
        }
    }

    /** A stored number, 0 until set. */
    public static final class LongEntry {
        public volatile long value;

        public final long get() {
            return this.value;
        }

        public final void set(long value) {
            this.value = value;
        }
    }
}
