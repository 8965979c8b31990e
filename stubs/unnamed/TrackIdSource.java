// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Hands out track ids and formatted ids ("1/2") for the tracks of one program. */
public final class TrackIdSource {
    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public String formattedId;

    public TrackIdSource(int firstTrackId, int trackIdIncrement) {
        this.prefix = "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = Integer.MIN_VALUE;
    }

    public final void generateNewId() {
        this.trackId = this.trackId == Integer.MIN_VALUE ? this.firstTrackId : this.trackId + this.trackIdIncrement;
        this.formattedId = this.prefix + this.trackId;
    }
}
