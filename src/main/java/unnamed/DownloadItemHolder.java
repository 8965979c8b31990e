/*
 * Holds the views of one download row for a RecyclerView, finding each child by id once at
 * construction so that binding code can fill the icon, number, progress indicator and name without
 * further lookups. It keeps the owning SubjectAdapter and attaches two click listeners, each given
 * this holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.RoundIndicator;
import com.gallatec.ncee.R;

public final class DownloadItemHolder extends RecyclerView.ViewHolder {
    public final ImageView iconBox;
    public final TextView numberTxt;
    public final RoundIndicator completionBar;
    public final TextView nameBox;
    public final RoundButton downloadButton;
    public final SubjectAdapter adapter;
    public final View itemView;

    public DownloadItemHolder(SubjectAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        iconBox = itemView.findViewById(R.id.icon_box);
        numberTxt = itemView.findViewById(R.id.number_txt);
        completionBar = itemView.findViewById(R.id.completion_bar);
        nameBox = itemView.findViewById(R.id.name_box);
        downloadButton = itemView.findViewById(R.id.download_button);
        // The button and the whole row get separate listeners, tagged with the byte codes 1 and
        // 21.
        downloadButton.setOnClickListener(new ClickActionListener(this, itemView, (byte) 1));
        itemView.setOnClickListener(new ClickDispatcher(this, (byte) 21));
    }
}
