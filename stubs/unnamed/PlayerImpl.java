// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

/** A player that also keeps the track selections the user made. */
public class PlayerImpl extends PlayerInstance {
    public TrackSelections trackSelections = new TrackSelections(new TrackSelectionsBuilder(0));

    public TrackSelections getTrackSelections() {
        return this.trackSelections;
    }

    public void setTrackSelections(TrackSelections trackSelections) {
        this.trackSelections = trackSelections;
    }
}
