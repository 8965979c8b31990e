package unnamed;

import androidx.media3.common.MediaMetadata;

import java.util.List;

/**
 * Receives player state changes sent through a listener set.
 */
public interface PlayerListener {
    void onMediaDetailsChanged(MediaMetadata details);

    void onTrackSelectionsChanged(TrackSelections selections);

    void onSortedItemsChanged(SortedItemList items);

    void onMetadataHolderChanged(MetadataHolder holder);

    void onItemsChanged(List items);

    void onValueChanged(int value);
}
