/*
 * Immutable triple of a timeline, a window index within it and a position in milliseconds.
 */
package unnamed;

public final class TimelinePosition {
    public final Timeline2 timeline;
    public final int windowIndex;
    public final long positionMs;

    public TimelinePosition(Timeline2 timeline, int windowIndex2, long positionMs2) {
        this.timeline = timeline;
        windowIndex = windowIndex2;
        positionMs = positionMs2;
    }
}
