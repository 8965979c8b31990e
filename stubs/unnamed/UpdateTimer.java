// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Times a controller's updates: when timing started and when it last updated. */
public final class UpdateTimer {
    public MainThreadController owner;
    public TimerCallback callback;
    public long startTimeMs;
    public long lastUpdateMs;
}
