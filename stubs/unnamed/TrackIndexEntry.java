// Stand-in for a renamed internal that the decompiled copies name: one index that TrackIndexList
// collects.
package unnamed;

public final class TrackIndexEntry {
    public final int index;

    public TrackIndexEntry(int index) {
        this.index = index;
    }
}
