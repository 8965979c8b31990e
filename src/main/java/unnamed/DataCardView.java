package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/**
 * One track of a group as a selection candidate: where it sits, the parameters it is judged by and
 * its renderer support flags.
 */
public final class DataCardView {
    public final int rendererIndex;
    public final LayoutData group;
    public final int trackIndex;
    public final TrackSelectionParameters parameters;
    public final int support;

    public DataCardView(int rendererIndex, LayoutData group, int trackIndex, TrackSelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
