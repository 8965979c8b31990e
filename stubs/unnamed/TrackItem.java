// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

/** One track a list offers: its group, its index in the group and its label. */
public final class TrackItem {
    public final GroupInfo groupInfo;
    public final int trackIndex;
    public final String label;

    public TrackItem(GroupInfo groupInfo, int trackIndex, String label) {
        this.groupInfo = groupInfo;
        this.trackIndex = trackIndex;
        this.label = label;
    }

    /** A group of tracks: its key and which of its tracks are selected. */
    public static final class GroupInfo {
        public final TrackGroupKey groupKey;
        public final boolean[] trackSelected;

        public GroupInfo(TrackGroupKey groupKey, boolean[] trackSelected) {
            this.groupKey = groupKey;
            this.trackSelected = trackSelected;
        }
    }
}
