/*
 * Row holder for a MultiModeListAdapter. It looks up the unit and topic text views and the
 * material container in the row view. It makes the whole row clickable through a
 * ClickActionListener built from this holder with code 2.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ncee.R;

public final class UnitViewHolder extends RecyclerView.ViewHolder {
    public final TextView unitText, topicText;
    public final LinearLayout materialContainer;
    public final View root;
    public final MultiModeListAdapter owner;

    public UnitViewHolder(MultiModeListAdapter owner, View v) {
        super(v);
        this.owner = owner;
        this.root = v;
        unitText = root.findViewById(R.id.unit_text_view);
        topicText = root.findViewById(R.id.topic_text_view);
        materialContainer = root.findViewById(R.id.material_container);
        root.setOnClickListener(new ClickActionListener(this, this, (byte) 2));
    }
}
