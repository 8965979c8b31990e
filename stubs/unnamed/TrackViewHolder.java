// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

/** A settings list row: its text and its check mark (each under both names the adapters use). */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View checkView;
    public final TextView title;
    public final View check;

    public TrackViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.exo_text);
        this.checkView = itemView.findViewById(R.id.exo_check);
        this.title = this.textView;
        this.check = this.checkView;
    }
}
