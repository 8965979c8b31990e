/*
 * Binds a track selection list for a dialog to a RecyclerView. Row 0 is a synthetic row, labelled
 * "auto" for type 0 and "none" otherwise, and row n shows items[n-1]. Check marks come from each
 * item's group trackSelected flags and the player's current overrides. Click handlers are built
 * with this adapter, and item rows also get the player, group key and item. setItems replaces the
 * list and updates the dialog's select-all icon.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.List;

public final class TrackListAdapter extends RecyclerView.Adapter {
   public final byte trackType;
   public final SelectionDialog owner;
   public final SelectionDialog dialog;
   public List items = new ArrayList();

   public TrackListAdapter(SelectionDialog dialog, byte trackType) {
      this.trackType = trackType;
      // owner and dialog both hold the same dialog passed in.
      this.owner = dialog;
      this.dialog = dialog;
   }

   private final void log(String msg) {
   }

   @Override
   public final int getItemCount() {
      // Three items give four rows, counting the synthetic row 0. No items give zero rows, so row
      // 0 is never shown alone.
      return this.items.isEmpty() ? 0 : this.items.size() + 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
      switch (this.trackType) {
         case 0:
         case 1:
            TrackViewHolder holder = (TrackViewHolder)holder_;
            this.bindRow(holder, position);
            return;
         default:
            holder = (TrackViewHolder)holder_;
            this.bindRow(holder, position);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(this.dialog.getContext());
      View v = inflater.inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
      return new TrackViewHolder(v);
   }

   /**
    * Returns true as soon as any listed item's group key has an entry in overrides. An empty list
    * returns false.
    */
   public boolean containsTrack(TrackSelections trackSelections) {
      for (int i = 0; i < this.items.size(); i++) {
         TrackItem track = (TrackItem) this.items.get(i);
         TrackGroupKey groupKey = track.groupInfo.groupKey;
         if (trackSelections.overrides.containsKey(groupKey)) {
            return true;
         }
      }

      return false;
   }

   public void setItems(List visibleItems) {
      // hasSelectedItem turns true if any of the new items has its track selected in its group. It
      // picks the select-all icon and description.
      boolean hasSelectedItem = false;
      SelectionDialog dialog = this.owner;
      ImageView selectAllIcon = dialog.selectAllIcon;

      for (int i = 0; i < visibleItems.size(); i++) {
         TrackItem item = (TrackItem) visibleItems.get(i);
         if (item.groupInfo.trackSelected[item.trackIndex]) {
            hasSelectedItem = true;
            break;
         }
      }

      // A dialog without a select-all icon only gets its items replaced.
      if (selectAllIcon != null) {
         Drawable icon = hasSelectedItem ? dialog.checkedDrawable : dialog.uncheckedDrawable;
         selectAllIcon.setImageDrawable(icon);
         CharSequence description = hasSelectedItem ? dialog.checkedDescription : dialog.uncheckedDescription;
         selectAllIcon.setContentDescription(description);
      }

      this.items = visibleItems;
   }

   public void bindRow(TrackViewHolder holder, int position) {
      switch (this.trackType) {
         case 0:
         default:
            this.bindItem(holder, position);
            break;
         case 1:
            this.bindItem(holder, position);
            // For type 1, item rows show the check purely from trackSelected, replacing what
            // bindItem set. For example, a selected track with no override ends up checked. Row 0
            // keeps bindItem's result.
            if (position > 0) {
               TrackItem item = (TrackItem) this.items.get(position - 1);
               boolean visible = item.groupInfo.trackSelected[item.trackIndex];
               holder.check.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
      }
   }

   public final void bindItem(TrackViewHolder holder, int position) {
      PlayerInstance dialog = this.dialog.player;
      // Without a player nothing is bound, so a recycled holder keeps its old title, check and
      // listener.
      if (dialog == null) {
         return;
      }

      boolean checkVisible;
      if (position == 0) {
         switch (this.trackType) {
            case 0:
               holder.title.setText(R.string.exo_track_selection_auto);
               // The "auto" row is checked only when no listed group has an override. For example,
               // one overridden group among three unchecks it.
               boolean hasOverride = !this.containsTrack(((PlayerImpl) Preconditions.checkNotNull(this.owner.player)).getTrackSelections());
               holder.check.setVisibility(hasOverride ? View.VISIBLE : View.INVISIBLE);
               holder.itemView.setOnClickListener(new ClickDispatcher2(this, (byte)5));
               break;
            default:
               holder.title.setText(R.string.exo_track_selection_none);
               checkVisible = true;

               // The "none" row is checked only when no listed item is selected. The loop stops at
               // the first selected one.
               for (int i = 0; i < this.items.size(); i++) {
                  TrackItem item = (TrackItem) this.items.get(i);
                  if (item.groupInfo.trackSelected[item.trackIndex]) {
                     checkVisible = false;
                     break;
                  }
               }

               holder.check.setVisibility(checkVisible ? View.VISIBLE : View.INVISIBLE);
               holder.itemView.setOnClickListener(new ClickDispatcher2(this, (byte)7));
         }
      } else {
         TrackItem item = (TrackItem) this.items.get(position - 1);
         TrackGroupKey key = item.groupInfo.groupKey;
         checkVisible = false;
         TrackSelections trackSelections = ((PlayerImpl) dialog).getTrackSelections();
         boolean override = trackSelections.overrides.get(key) != null;
         // An item row is checked only when its group has a non-null override and its track is
         // selected in that group. A selected track without an override stays unchecked.
         if (override && item.groupInfo.trackSelected[item.trackIndex]) {
            checkVisible = true;
         }

         holder.title.setText(item.label);
         holder.check.setVisibility(checkVisible ? View.VISIBLE : View.INVISIBLE);
         holder.itemView.setOnClickListener(new TrackSelectListener(this, dialog, key, item));
      }

   }
}
