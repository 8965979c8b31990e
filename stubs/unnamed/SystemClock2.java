// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The clock a client's timing uses; DEFAULT is the system's. */
public final class SystemClock2 {
    public static final SystemClock2 DEFAULT = new SystemClock2();
}
