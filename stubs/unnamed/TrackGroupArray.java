// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.collect.ImmutableList;

/** The track groups of a media period; EMPTY has none. */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray(new LayoutData[0]);
    public final ImmutableList groups;

    public TrackGroupArray(LayoutData... groups) {
        this.groups = ImmutableList.copyOf(groups);
    }
}
