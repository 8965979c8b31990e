// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** What controllers run under: the clock they read. */
public final class ControllerHost {
    public final Clock clock;

    public ControllerHost(Clock clock) {
        this.clock = clock;
    }

    /** Time since boot, in milliseconds. */
    public interface Clock {
        long elapsedRealtime();
    }
}
