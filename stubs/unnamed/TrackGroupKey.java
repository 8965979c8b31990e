// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

/** Names one group of tracks: its type and index. */
public final class TrackGroupKey {
    public final int trackType;
    public final int groupIndex;

    public TrackGroupKey(int trackType, int groupIndex) {
        this.trackType = trackType;
        this.groupIndex = groupIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TrackGroupKey)) {
            return false;
        }
        TrackGroupKey other = (TrackGroupKey) obj;
        return other.trackType == this.trackType && other.groupIndex == this.groupIndex;
    }

    @Override
    public int hashCode() {
        return this.trackType * 31 + this.groupIndex;
    }
}
