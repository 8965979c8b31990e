// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A player's timeline as its windows' uids and their periods. */
public final class MediaTimeline {
    public final List windowUids = new ArrayList();
    public final List periods = new ArrayList();

    public final boolean isEmpty() {
        return this.windowUids.isEmpty();
    }

    public final Object getUidOfWindow(int windowIndex) {
        return this.windowUids.get(windowIndex);
    }

    /** Copies the period with the given uid into the one given, and returns it. */
    public final TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        for (Object item : this.periods) {
            TimelinePeriod candidate = (TimelinePeriod) item;
            if (candidate.uid.equals(uid)) {
                period.uid = candidate.uid;
                period.windowIndex = candidate.windowIndex;
                period.windowOffsetUs = candidate.windowOffsetUs;
                return period;
            }
        }
        throw new IllegalArgumentException("Unknown period uid");
    }
}
