/*
 * Recycler view holder that caches the title text view and refers back to its GuideAdapter.
 * selectedPosition starts at 0. Clicks on the upper_layer view go to a ClickDispatcher built with
 * this holder and code 24.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.gallatec.ncee.R;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final GuideAdapter parent;
    public int selectedPosition;

    public TitleHolder(GuideAdapter guideAdapter, View view) {
        super(view);
        this.selectedPosition = 0;
        this.parent = guideAdapter;
        this.titleView = view.findViewById(R.id.title);
        view.findViewById(R.id.upper_layer).setOnClickListener(new ClickDispatcher(this, (byte) 24));
    }
}
