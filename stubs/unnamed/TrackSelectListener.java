// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;

/**
 * Selects one track of a group when its row is tapped: the player gets an override for the group,
 * the row is marked and the dialog closes.
 */
public final class TrackSelectListener implements View.OnClickListener {
    public final TrackListAdapter adapter;
    public final PlayerInstance player;
    public final TrackGroupKey key;
    public final TrackItem item;

    public TrackSelectListener(TrackListAdapter adapter, PlayerInstance player, TrackGroupKey key, TrackItem item) {
        this.adapter = adapter;
        this.player = player;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PlayerImpl playerImpl = (PlayerImpl) this.player;
        TrackSelectionsBuilder builder = new TrackSelectionsBuilder();
        builder.copyFrom(playerImpl.getTrackSelections());
        builder.overrides.put(this.key, this.item.trackIndex);
        playerImpl.setTrackSelections(builder.copy());
        boolean[] selected = this.item.groupInfo.trackSelected;
        for (int i = 0; i < selected.length; i++) {
            selected[i] = i == this.item.trackIndex;
        }
        this.adapter.notifyDataSetChanged();
        this.adapter.dialog.popupWindow.dismiss();
    }
}
