/*
 * A timeline with no windows and no periods: both counts are zero, any uid lookup returns -1, and
 * every index-based period access throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends Timeline2 {
    @Override
    public final int getIndexOfPeriod(Object uid2) {
        return -1;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period outPeriod, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }
}
