package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ncee.R;

import java.util.List;
import java.util.Map;

/**
 * Kind 0 lists the literature books by title (items are Map.Entry values keyed by the book name);
 * kind 1 is the grid of virtual labs (items are PlaceholderItem values).
 */
public final class GuideAdapter extends RecyclerView.Adapter {
    public final byte kind;
    public List items;

    public GuideAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case 0:
                return new TitleHolder(this, inflater.inflate(R.layout.guide_title_item, parent, false));
            default:
                return new PlaceholderHolder(this, inflater.inflate(R.layout.guide_placeholder_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0: {
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.selectedPosition = position;
                titleHolder.titleView.setText((String) ((Map.Entry) items.get(position)).getKey());
                return;
            }
            default:
                // The lab card's picture is a placeholder in its layout; its title is the lab's.
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(((PlaceholderItem) items.get(position)).title);
                return;
        }
    }
}
