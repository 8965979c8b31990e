// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Arrays;

/**
 * One ad group: the count of ads (-1 while unknown) and per ad its state, media, duration, id and
 * info.
 */
public final class AdGroup {
    public final int count;
    public final int[] states;
    public final AdMediaEntry[] mediaEntries;
    public final long[] durationsUs;
    public final String[] ids;
    public final AdEntryInfo[] entryInfos;

    public AdGroup(int count, int[] states, AdMediaEntry[] mediaEntries, long[] durationsUs, String[] ids, AdEntryInfo[] entryInfos) {
        this.count = count;
        this.states = states;
        this.mediaEntries = mediaEntries;
        this.durationsUs = durationsUs;
        this.ids = ids;
        this.entryInfos = entryInfos;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AdGroup other = (AdGroup) object;
        return count == other.count && Arrays.equals(states, other.states)
                && Arrays.equals(mediaEntries, other.mediaEntries)
                && Arrays.equals(durationsUs, other.durationsUs)
                && Arrays.equals(ids, other.ids)
                && Arrays.equals(entryInfos, other.entryInfos);
    }

    @Override
    public int hashCode() {
        int result = count * 31 + Arrays.hashCode(states);
        result = result * 31 + Arrays.hashCode(mediaEntries);
        result = result * 31 + Arrays.hashCode(durationsUs);
        result = result * 31 + Arrays.hashCode(ids);
        return result * 31 + Arrays.hashCode(entryInfos);
    }
}
