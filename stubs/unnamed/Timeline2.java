// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A media timeline of windows and periods. The copies override the members under one of two names
 * (getPeriodCount or periodCount, ...); the get* names hand on to the short ones.
 */
public abstract class Timeline2 {
    public static final Timeline2 EMPTY = new EmptyTimeline();

    public int getWindowCount() {
        return windowCount();
    }

    public int windowCount() {
        throw new UnsupportedOperationException();
    }

    public int getPeriodCount() {
        return periodCount();
    }

    public int periodCount() {
        throw new UnsupportedOperationException();
    }

    public int getIndexOfPeriod(Object uid) {
        return periodIndexOf(uid);
    }

    public int periodIndexOf(Object uid) {
        throw new UnsupportedOperationException();
    }

    public Object getUidOfPeriod(int periodIndex) {
        return periodUid(periodIndex);
    }

    public Object periodUid(int periodIndex) {
        throw new UnsupportedOperationException();
    }

    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return (Period) fillPeriod(periodIndex, period, setIds);
    }

    public PeriodInfo fillPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        throw new UnsupportedOperationException();
    }

    public WindowBuffer fillWindow(int windowIndex, WindowBuffer window, long offsetUs) {
        throw new IndexOutOfBoundsException();
    }

    public final Period getPeriod(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
