// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Gives the log tag measurement messages are written under. */
public final class MeasurementLogger {
    public final String logTag;

    public MeasurementLogger(String logTag) {
        this.logTag = logTag;
    }

    public final String getLogTag() {
        return this.logTag;
    }
}
