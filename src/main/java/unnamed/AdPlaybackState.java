/*
 * Immutable list of ad groups, where each AdGroup holds per-ad state codes and durations. The
 * static block builds the shared EMPTY_GROUP and the NONE instance, which has no groups.
 * getAdGroup maps negative indexes to EMPTY_GROUP, and toString reads groups through it. equals
 * and hashCode compare the group array element by element. The timing fields that toString prints
 * are fixed zeros, not stored values.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {
    public static final AdGroup EMPTY_GROUP;
    public static final AdPlaybackState NONE;
    public final int adGroupCount;
    public final AdGroup[] adGroups;

    static {
        // All of the template group's arrays are empty, so every copy below has length zero and
        // each fill covers an empty range. EMPTY_GROUP differs from the template only in its first
        // constructor argument, 0 instead of -1.
        AdGroup unsetGroup = new AdGroup(-1, new int[0], new AdMediaEntry[0], new long[0], new String[0], new AdEntryInfo[0]);
        int[] states = unsetGroup.states;
        int stateCount = states.length;
        int newStateCount = Math.max(0, stateCount);
        int[] copiedStates = Arrays.copyOf(states, newStateCount);
        Arrays.fill(copiedStates, stateCount, newStateCount, 0);
        long[] durations = unsetGroup.durationsUs;
        int durationCount = durations.length;
        int newDurationCount = Math.max(0, durationCount);
        long[] copiedDurations = Arrays.copyOf(durations, newDurationCount);
        // New durations start out as an unset time.
        Arrays.fill(copiedDurations, durationCount, newDurationCount, -9223372036854775807L);
        AdMediaEntry[] copiedEntries = Arrays.copyOf(unsetGroup.mediaEntries, 0);
        String[] copiedIds = Arrays.copyOf(unsetGroup.ids, 0);
        AdEntryInfo[] entryInfos = unsetGroup.entryInfos;
        AdEntryInfo[] copiedInfos = Arrays.copyOf(entryInfos, Math.max(0, entryInfos.length));
        EMPTY_GROUP = new AdGroup(0, copiedStates, copiedEntries, copiedDurations, copiedIds, copiedInfos);
        EmptyBytes.intToString(1);
        EmptyBytes.intToString(2);
        EmptyBytes.intToString(3);
        EmptyBytes.intToString(4);
        // NONE wraps a zero-length array, so its adGroupCount is 0 and getAdGroup throws for any
        // non-negative index.
        NONE = new AdPlaybackState(new AdGroup[0]);
    }

    /**
     * The array is kept as given, not copied, so the caller's later writes to it show through
     * adGroups. adGroupCount is fixed when the object is built.
     */
    public AdPlaybackState(AdGroup[] adGroups) {
        this.adGroupCount = adGroups.length;
        this.adGroups = adGroups;
    }

    /**
     * A negative index returns EMPTY_GROUP. An index at or above adGroupCount throws
     * ArrayIndexOutOfBoundsException from the array access.
     */
    public final AdGroup getAdGroup(int index) {
        AdGroup group = index < 0 ? EMPTY_GROUP : this.adGroups[index];
        return group;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only another AdPlaybackState can be equal, and Arrays.equals then compares the groups
        // pairwise with AdGroup.equals.
        if (object != null && AdPlaybackState.class == object.getClass()) {
            AdPlaybackState adPlaybackState = (AdPlaybackState)object;
            return this.adGroupCount == adPlaybackState.adGroupCount && Arrays.equals(this.adGroups, adPlaybackState.adGroups);
        }
        return false;
    }

    public final int hashCode() {
        // Worked example: NONE has an empty array, for which Arrays.hashCode gives 1, and a count
        // of 0, so the result is 1 + (0 * 29791 + 1) * 961 = 962.
        return Arrays.hashCode(this.adGroups) + (this.adGroupCount * 29791 + 1) * 961;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AdPlaybackState(adsId=null, adResumePositionUs=").append(0L).append(", adGroups=[");
        int groupIndex = 0;
        while (groupIndex < this.adGroups.length) {
            stringBuilder.append("adGroup(timeUs=").append(0L);
            stringBuilder.append(", contentResumeOffsetUs=").append(0L);
            stringBuilder.append(", ads=[");
            AdGroup group = this.getAdGroup(groupIndex);
            int adIndex = 0;
            while (adIndex < group.states.length) {
                stringBuilder.append("ad(state=");
                int state = group.states[adIndex];
                // State codes print as single characters: 0 as '_', 1 as 'R', 2 as 'S', 3 as 'P',
                // 4 as '!', and any other code as '?'.
                stringBuilder.append(state != 0 ? (state != 1 ? (state != 2 ? (state != 3 ? (state != 4 ? '?' : '!') : 'P') : 'S') : 'R') : '_');
                stringBuilder.append(", durationUs=").append(group.durationsUs[adIndex]).append(')');
                // Separators go only between entries, so a group with two ads prints "ad(...),
                // ad(...)" with no trailing comma.
                if (adIndex < -1 + group.states.length) {
                    stringBuilder.append(", ");
                }
                ++adIndex;
            }
            stringBuilder.append("])");
            if (groupIndex < -1 + this.adGroups.length) {
                stringBuilder.append(", ");
            }
            ++groupIndex;
        }
        return stringBuilder.append("])").toString();
    }
}
