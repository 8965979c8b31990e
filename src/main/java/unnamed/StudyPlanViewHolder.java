package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvotro.nicev.NiceRoundLabel;
import com.gallatec.ncee.R;

/**
 * A row of a study-plan day: the task's material, part, estimated duration, details and status.
 */
public final class StudyPlanViewHolder extends RecyclerView.ViewHolder {
    public final ResultAdapter adapter;
    public final TextView nameText;
    public final TextView labelText;
    public final TextView durationText;
    public final TextView detailText;
    public final NiceRoundLabel statusLabel;
    public int position;

    public StudyPlanViewHolder(ResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = (TextView) itemView.findViewById(R.id.name_text);
        this.labelText = (TextView) itemView.findViewById(R.id.label_text);
        this.durationText = (TextView) itemView.findViewById(R.id.duration_text);
        this.detailText = (TextView) itemView.findViewById(R.id.detail_text);
        this.statusLabel = (NiceRoundLabel) itemView.findViewById(R.id.status_label);
        // A tap opens the task's material in its class.
        itemView.setOnClickListener(new ClickActionListener(this, itemView, (byte) 0));
    }
}
