/*
 * RecyclerView adapter that shows the items strings as a selectable list for a SelectionDialog.
 * Each bound row takes its label from items, is marked selected with a visible check view when its
 * position equals selectedIndex, and gets an OptionClickListener carrying that position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallatec.ncee.R;

public final class SubSettingsAdapter extends RecyclerView.Adapter {
    public int selectedIndex;

    public final SelectionDialog dialog;

    public final String[] items;

    public final float[] values;

    public SubSettingsAdapter(SelectionDialog subSettingsDialog, String[] strArr, float[] fArr) {
        this.dialog = subSettingsDialog;
        this.items = strArr;
        this.values = fArr;
    }

    @Override // unnamed.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.length;
    }

    @Override // unnamed.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) recyclerHolder;
        View view = trackViewHolder.itemView;
        String[] strArr = this.items;
        if (i < strArr.length) {
            trackViewHolder.textView.setText(strArr[i]);
        }
        // selectedIndex starts at 0, so the first row is checked until it is set; a change shows
        // only once the rows are bound again.
        if (i == this.selectedIndex) {
            trackViewHolder.itemView.setSelected(true);
            trackViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            trackViewHolder.itemView.setSelected(false);
            // INVISIBLE rather than GONE keeps the check view's space, so the labels line up
            // across rows.
            trackViewHolder.checkView.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(new OptionClickListener(this, i));
    }

    @Override // unnamed.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the dialog's context and are not attached here, since the
        // RecyclerView attaches them itself.
        return new TrackViewHolder(LayoutInflater.from(this.dialog.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
    }
}
