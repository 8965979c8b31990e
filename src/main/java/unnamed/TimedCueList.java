/*
 * Turns TimedChunk cues into a timeline of change points. cueTimesUs holds the sorted times, and
 * the entry at the same index in cues is the cue list active from that time onward; an empty list
 * marks where a cue ends. Lookups search the times with EmptyBytes.searchFloor to find the segment
 * for a given time. Overlapping cues are not merged: a later cue replaces the entry at the earlier
 * point.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TimedCueList implements SegmentIndex {
    public static final Ordering START_TIME_ORDER = Ordering.natural().onResultOf(new KeyFunction((byte) 5));
    public final ImmutableList cues;
    public final long[] cueTimesUs;

    public TimedCueList(ImmutableList cues) {
        ImmutableList validCues;
        long[] sortedCueTimesUs;
        // A single cue gives one segment, or two if it has a duration. For example, start 1000
        // with duration 500 gives the times {1000, 1500}, holding the cue and then an empty list.
        if (cues.size() == 1) {
            TimedChunk cue = (TimedChunk) Iterables.getOnlyElement(cues);
            long startTimeUs = cue.startUs;
            long endTimeUs = cue.durationUs;
            // A start equal to -9223372036854775807 is read as 0, and a duration equal to it means
            // no end point is added.
            if (startTimeUs == -9223372036854775807L) {
                startTimeUs = 0;
            }
            ImmutableList cueList = cue.items;
            if (endTimeUs == -9223372036854775807L) {
                validCues = ImmutableList.of(cueList);
                sortedCueTimesUs = new long[]{startTimeUs};
            } else {
                validCues = ImmutableList.of(cueList, ImmutableList.of());
                sortedCueTimesUs = new long[]{startTimeUs, endTimeUs + startTimeUs};
            }
        } else {
            // The array has room for a start and an end per cue. Unused slots stay at
            // Long.MAX_VALUE, so the array remains sorted for the searches.
            sortedCueTimesUs = new long[(cues.size() * 2)];
            Arrays.fill(sortedCueTimesUs, Long.MAX_VALUE);
            List<ImmutableList> cuesList = new ArrayList<>();
            ImmutableList sortedCues = ImmutableList.sortedCopyOf(START_TIME_ORDER, cues);
            int index = 0;
            for (int i = 0; i < sortedCues.size(); i++) {
                TimedChunk cue2 = (TimedChunk) sortedCues.get(i);
                long startTimeUs2 = cue2.startUs;
                long endTimeUs2 = cue2.durationUs;
                ImmutableList cueList2 = cue2.items;
                if (startTimeUs2 == -9223372036854775807L) {
                    startTimeUs2 = 0;
                }
                long endTimeUs3 = startTimeUs2 + endTimeUs2;
                if (index != 0) {
                    long previousCueStartTimeUs = sortedCueTimesUs[index - 1];
                    // A cue starting at or before the previous point replaces that entry. If that
                    // entry is an empty end marker at the same time, the cue simply fills it;
                    // otherwise a warning is logged and the point moves to this cue's start. For
                    // example, A spanning 0 to 100 and then B spanning 100 to 200 give the times
                    // {0, 100, 200}, with B in the slot that held A's end.
                    if (previousCueStartTimeUs >= startTimeUs2) {
                        if (previousCueStartTimeUs == startTimeUs2 && ((ImmutableList) cuesList.get(index - 1)).isEmpty()) {
                            cuesList.set(index - 1, cueList2);
                        } else {
                            LogUtil.warn("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
                            sortedCueTimesUs[index - 1] = startTimeUs2;
                            cuesList.set(index - 1, cueList2);
                        }
                    } else {
                        sortedCueTimesUs[index] = startTimeUs2;
                        cuesList.add(cueList2);
                        index++;
                    }
                } else {
                    sortedCueTimesUs[index] = startTimeUs2;
                    cuesList.add(cueList2);
                    index++;
                }
                // Each cue with a duration adds an empty entry at start plus duration, which
                // closes the cue.
                if (endTimeUs2 != -9223372036854775807L) {
                    sortedCueTimesUs[index] = endTimeUs3;
                    cuesList.add(ImmutableList.of());
                    index++;
                }
            }
            validCues = ImmutableList.copyOf(cuesList);
        }
        this.cues = validCues;
        this.cueTimesUs = sortedCueTimesUs;
    }

    @Override
    public final int getIndexForTime(long timeUs) {
        int cueIndex = EmptyBytes.searchFloor(this.cueTimesUs, timeUs, false);
        // Indexes at or beyond the cue count refer to no segment and are reported as -1.
        return cueIndex < this.cues.size() ? cueIndex : -1;
    }

    @Override
    public final int getSegmentCount() {
        return this.cues.size();
    }

    @Override
    public final long getTimeUs(int segmentIndex) {
        // segmentIndex must be below the cue count; larger values throw IllegalArgumentException
        // before the array is read.
        Preconditions.checkArgument(segmentIndex < this.cues.size());
        return this.cueTimesUs[segmentIndex];
    }

    @Override
    public final List getSegments(long timeUs) {
        int index = EmptyBytes.searchFloor(this.cueTimesUs, timeUs, true);
        // A result of -1 means no change point is at or before timeUs, so there are no active cues
        // and an empty list is returned.
        return index == -1 ? ImmutableList.of() : (ImmutableList) this.cues.get(index);
    }
}
