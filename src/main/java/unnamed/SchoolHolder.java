/*
 * Finds the card's icon, name, question count and detail views once, when the holder is built, and
 * makes the whole card clickable. A tap takes the item at the holder's position in the adapter's
 * list and passes it to the adapter's callback, if one is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallatec.ncee.R;

/**
 * A card of the exam list; a tap hands its choice to the adapter's callback.
 */
public final class SchoolHolder extends RecyclerHolder implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView questionCountView;
    public final TextView detailView;

    public SchoolHolder(MixedListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = (ImageView) view.findViewById(R.id.icon_view);
        this.nameView = (TextView) view.findViewById(R.id.name_view);
        this.questionCountView = (TextView) view.findViewById(R.id.question_count_view);
        this.detailView = (TextView) view.findViewById(R.id.detail_view);
        // The holder is its own click listener, so binding a card never has to set a listener.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (adapter.callback != null) {
            adapter.callback.accept(adapter.items.get(getPosition()));
        }
    }
}
