/*
 * Holds a fixed, non-empty selection of tracks from one group. The constructor copies the chosen
 * formats, sorts them with DEFAULT_COMPARATOR, and then finds each sorted format's position in the
 * group. After that, entry i of formats and entry i of indexInTrackGroup describe the same track,
 * and entry 0 is the one reported as selected. Equality and hashing use the group and the index
 * array. The enable, disable and playback callbacks do nothing here.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public abstract class BaseTrackSelection implements TrackSelectionSpec {
    /**
     * This shared comparator fixes the order of formats, and so decides which track is reported as
     * selected at entry 0.
     */
    public static final SwitchComparator DEFAULT_COMPARATOR = new SwitchComparator((byte) 1);
    /**
     * Zero means not yet computed; hashCode fills it in lazily.
     */
    public int cachedHashCode;
    public final LayoutData trackGroup;
    public final int trackCount;
    public final FormatInfo[] formats;
    public final int[] indexInTrackGroup;

    /**
     * tracks holds positions in the group's formats array. An empty array fails checkState, and a
     * position outside the group throws ArrayIndexOutOfBoundsException.
     */
    public BaseTrackSelection(LayoutData trackGroup, int[] tracks) {
        int i = 0;
        Preconditions.checkState(tracks.length > 0);
        this.trackGroup = Preconditions.checkNotNull(trackGroup);
        this.trackCount = tracks.length;
        this.formats = new FormatInfo[this.trackCount];
        for (int track = 0; track < tracks.length; track++) {
            this.formats[track] = trackGroup.formats[tracks[track]];
        }
        // Sorting breaks the link to the input positions, which is why each position is looked up
        // again below.
        Arrays.sort(this.formats, Preconditions.checkNotNull(DEFAULT_COMPARATOR));
        this.indexInTrackGroup = new int[this.trackCount];
        int count;
        while (true) {
            count = this.trackCount;
            if (i >= count) {
                break;
            }
            // Position of the sorted format in the group, matched by identity.
            FormatInfo format = this.formats[i];
            int index = 0;
            while (true) {
                FormatInfo[] groupFormats = trackGroup.formats;
                // Each format was copied from this array, so the search finds it. If the group
                // holds the same object twice, the first position wins.
                if (index >= groupFormats.length) {
                    index = -1;
                    break;
                }
                if (format == groupFormats[index]) {
                    break;
                }
                index++;
            }
            this.indexInTrackGroup[i] = index;
            i++;
        }
        long[] excludeUntilTimes = new long[count];
    }

    @Override // unnamed.TrackSelectionSpec
    public void disable() {
    }

    @Override // unnamed.TrackSelectionSpec
    public void enable() {
    }

    /**
     * Two selections are equal when they have the same class, equal groups, and the same group
     * positions in the same sorted order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.indexInTrackGroup, other.indexInTrackGroup);
    }

    @Override // unnamed.TrackSelectionSpec
    public final FormatInfo getFormat(int i) {
        return this.formats[i];
    }

    @Override // unnamed.TrackSelectionSpec
    public final int getIndexInTrackGroup(int i) {
        return this.indexInTrackGroup[i];
    }

    @Override // unnamed.TrackSelectionSpec
    public final int getSelectedIndexInTrackGroup() {
        return this.indexInTrackGroup[0];
    }

    @Override // unnamed.TrackSelectionSpec
    public final FormatInfo getSelectedFormat() {
        return this.formats[0];
    }

    @Override // unnamed.TrackSelectionSpec
    public final LayoutData getTrackGroup() {
        return this.trackGroup;
    }

    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i == 0) {
            // The hash combines the group's identity hash times 31 with the array hash. If that
            // sum is zero, it is recomputed on every call.
            this.cachedHashCode = Arrays.hashCode(this.indexInTrackGroup) + (System.identityHashCode(this.trackGroup) * 31);
            return this.cachedHashCode;
        }
        return i;
    }

    @Override // unnamed.TrackSelectionSpec
    public final int indexOf(int i) {
        for (int index = 0; index < this.trackCount; index++) {
            if (this.indexInTrackGroup[index] == i) {
                return index;
            }
        }
        return -1;
    }

    @Override // unnamed.TrackSelectionSpec
    public final int length() {
        // This always equals trackCount.
        return this.indexInTrackGroup.length;
    }

    @Override // unnamed.TrackSelectionSpec
    public void onPlaybackSpeed(float f) {
    }

    @Override // unnamed.TrackSelectionSpec
    public final void onPlaybackStateChanged(boolean z) {
    }
}
