// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A selection of tracks from one track group, in preference order. */
public interface TrackSelectionSpec {
    void enable();

    void disable();

    FormatInfo getFormat(int index);

    int getIndexInTrackGroup(int index);

    int getSelectedIndexInTrackGroup();

    FormatInfo getSelectedFormat();

    LayoutData getTrackGroup();

    int indexOf(int indexInTrackGroup);

    int length();

    void onPlaybackSpeed(float speed);

    void onPlaybackStateChanged(boolean playing);
}
