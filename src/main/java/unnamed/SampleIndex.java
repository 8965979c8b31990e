/*
 * Holds per-sample tables (offsets, sizes, timestamps, flags) and finds the sample nearest a given
 * time. When isSorted is set, timestamps are searched directly through Constants; otherwise
 * sortedIndices must list sample indices in timestamp order, and both searches binary-search
 * through it and return the original sample index. Both return -1 for an empty table, and the
 * unsorted path also when no sample qualifies.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class SampleIndex {
    public final int length;
    public final int maxSize;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timestamps;
    public final int[] flags;
    public final int[] sortedIndices;
    public final boolean isSorted;
    public final long durationUs;
    public final TrackFormat trackFormat;

    public SampleIndex(TrackFormat trackFormat, long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] flags, int[] sortedIndices, boolean isSorted, long durationUs, int length) {
        // These checks throw IllegalArgumentException if offsets, sizes or flags differ in length
        // from timestamps.
        Preconditions.checkArgument(sizes.length == timestamps.length);
        Preconditions.checkArgument(offsets.length == timestamps.length);
        Preconditions.checkArgument(flags.length == timestamps.length);
        this.trackFormat = trackFormat;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.sortedIndices = sortedIndices;
        this.isSorted = isSorted;
        this.durationUs = durationUs;
        this.length = length;
        // Sets bit 29 on the flags of the last sample.
        if (flags.length > 0) {
            // The caller's flags array is changed in place, since the field keeps the same
            // reference.
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    /**
     * Finds the sample at or before timeUs; among equal timestamps it picks the first one in
     * sortedIndices order.
     */
    public final int floorSampleIndex(long timeUs) {
        if (this.timestamps.length > 0) {
            if (this.isSorted) {
                return Constants.searchFloor(this.timestamps, timeUs, false);
            }
            int low = 0;
            int high = this.sortedIndices.length - 1;
            int found = -1;
            // Keeps found as the last sorted position whose timestamp is at most timeUs:
            // timestamps {0, 20, 10, 30} with sortedIndices {0, 2, 1, 3} and timeUs 15 end with
            // found 1, which maps to sample 2 at time 10.
            while (low <= high) {
                int mid = ((high - low) / 2) + low;
                if (this.timestamps[this.sortedIndices[mid]] > timeUs) {
                    high = mid - 1;
                } else {
                    low = mid + 1;
                    found = mid;
                }
            }
            if (found == -1) {
                return -1;
            }
            long foundTime = this.timestamps[this.sortedIndices[found]];
            int index = found;
            // Only on an exact match does the loop walk back to the first of a run of equal
            // timestamps.
            if (foundTime == timeUs) {
                while (index > 0 && this.timestamps[this.sortedIndices[index - 1]] == foundTime) {
                    index--;
                }
            }
            return this.sortedIndices[index];
        }
        return -1;
    }

    /**
     * Finds the sample at or after timeUs; among equal timestamps it picks the last one in
     * sortedIndices order.
     */
    public final int ceilSampleIndex(long timeUs) {
        if (this.timestamps.length > 0) {
            if (this.isSorted) {
                return Constants.searchCeil(this.timestamps, timeUs, true);
            }
            int low = 0;
            int high = this.sortedIndices.length - 1;
            int found = -1;
            // Keeps found as the first sorted position whose timestamp is at least timeUs; with
            // the same tables and timeUs 15 it ends at position 2, which maps to sample 1 at time
            // 20.
            while (low <= high) {
                int mid = ((high - low) / 2) + low;
                if (this.timestamps[this.sortedIndices[mid]] >= timeUs) {
                    high = mid - 1;
                    found = mid;
                } else {
                    low = mid + 1;
                }
            }
            if (found == -1) {
                return -1;
            }
            long foundTime = this.timestamps[this.sortedIndices[found]];
            int index = found;
            // Only on an exact match does the loop walk forward to the last of a run of equal
            // timestamps, stopping at the end of sortedIndices.
            if (foundTime == timeUs) {
                while (index < this.sortedIndices.length - 1) {
                    int next = index + 1;
                    if (this.timestamps[this.sortedIndices[next]] != foundTime) {
                        break;
                    }
                    index = next;
                }
            }
            return this.sortedIndices[index];
        }
        return -1;
    }
}
