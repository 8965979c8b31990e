// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where a load event happened: the window index and media period id. */
public final class LoadEventContext {
    public final int windowIndex;
    public final Object periodId;

    public LoadEventContext(int windowIndex, Object periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
