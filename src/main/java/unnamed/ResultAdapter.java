/*
 * RecyclerView adapter showing one of two row kinds fixed at construction: study-plan activities
 * for viewType 0, or past exam results for any other value. items must hold the matching element
 * type before the list is shown. pending affects both kinds: it picks the status text and color of
 * unfinished activities, and decides whether result rows show their exam type.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.qualera.db.ResultTable;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean pending;
    /**
     * ActivityItems for viewType 0 and ResultTables otherwise; getItemCount throws while it is
     * still null.
     */
    public List items;
    /**
     * Used in place of the per-position viewType argument, which is ignored, so every row of one
     * adapter gets the same layout.
     */
    public final byte viewType;

    public ResultAdapter(byte viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                ViewGroup itemView0 = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.lecture_study_plan_adapter, parent, false);
                return new StudyPlanViewHolder(this, itemView0);
            default:
                View itemView1
                        = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.result_history_adapter,
                        parent,
                        false);
                return new HistoryHolder(this, itemView1);
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((ArrayList<ActivityItem>) items).size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                bindLecturePlan((StudyPlanViewHolder) holder, position);
                return;
            default:
                final HistoryHolder h = (HistoryHolder) holder;
                final ResultTable resultTable = (ResultTable) items.get(position);
                final double score = resultTable.totalScore;
                final double mark = resultTable.totalMark;
                String t = "0%";
                // A zero or negative mark leaves "0%" and avoids dividing by zero. Otherwise score
                // 45 of mark 60 gives 75, passed through ListUtils.round(5, …) and
                // ListUtils.format before "%".
                if (mark > 0) {
                    t = ListUtils.format(ListUtils.round(5, score * 100 / mark)) + "%";
                }
                final int totalScore = CursorUtil.toInt(score);
                final int totalMark = CursorUtil.toInt(mark);

                h.scoreText.setText(StringUtil.appendAndBuild(new StringBuilder("Score: ")
                        .append(totalScore).append("/").append(totalMark).append(" ("), t, ")"));
                // The shown index is 1-based, so position 0 reads "#1".
                h.indexText.setText("#" + (position + 1));
                h.timeText.setText(
                        "Time: " + AssetReader.formatDuration(resultTable.totalTimeSpent).trim());
                // entryDate is taken as seconds and multiplied by 1000 for the millisecond
                // Timestamp. It is then shown as yyyy/MM/dd HH:mm in the device's default time
                // zone.
                final long _date = resultTable.entryDate;
                h.dateText.setText(
                        new SimpleDateFormat("yyyy/MM/dd HH:mm")
                                .format(new Date(new Timestamp(_date * 1000).getTime())));

                // The label is plural when getScoresBySubject has more than one entry, regardless
                // of how many names the comma lists below hold.
                final int n = resultTable.getScoresBySubject().size();
                String sx = "";
                if (n > 1) {
                    sx = "s";
                }

                StringBuilder subjectText = new StringBuilder(StringUtil.concat("Subject", sx, ": "));
                // Parallel comma-separated lists; the loop follows scores, so subjects and marks
                // need at least as many entries or indexing throws. "Math,Eng", "8,6" and "10,10"
                // give "Math: 8/10, Eng: 6/10".
                String[] subjects = resultTable.subjects.split(",");
                String[] scores = resultTable.scores.split(",");
                String[] marks = resultTable.marks.split(",");
                ArrayList<String> parts = new ArrayList<>();
                for (int k = 0; k < scores.length; k++) {
                    parts.add(subjects[k] + ": " + scores[k] + "/" + marks[k]);
                }
                StringBuilder joined = new StringBuilder();
                Iterator<String> iterator = parts.iterator();
                if (iterator.hasNext()) {
                    while (true) {
                        joined.append(iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }
                        joined.append(", ");
                    }
                }
                h.subjectsText.setText(subjectText.append(joined.toString()).toString());

                h.modeText.setText("Mode: " + resultTable.examMode);

                // The text is cleared rather than left alone so a recycled row does not keep an
                // earlier result's exam type.
                if (pending) {
                    h.examTypeText.setText("Exam Type: " + resultTable.examType);
                } else {
                    h.examTypeText.setText("");
                }
        }
    }

    /**
     * Status is "Completed" if the item is done, else "Pending" when pending is set, else
     * "Overdue", in green, gray or orange to match. The duration is plural only above 1, so 1
     * reads "~ 1 min", 5 reads "~ 5 mins" and 0 reads "~ 0 min".
     */
    public void bindLecturePlan(StudyPlanViewHolder latest, int position) {
        final ActivityItem act = (ActivityItem) ((ArrayList) items).get(position);
        final int p = act.estimatedTime;
        String s = "";
        if (p > 1) {
            s = "s";
        }
        latest.durationText.setText("~ " + act.estimatedTime + " min" + s);
        latest.labelText.setText(act.label);
        latest.statusLabel.setText(act.completed ? "Completed" : pending ? "Pending" : "Overdue");

        int color = R.color.colorOrangeTheme;

        if (act.completed) {
            color = R.color.colorGreenTheme;
        } else {
            if (pending) {
                color = R.color.colorGrayTheme;
            }
        }
        Context cx = latest.statusLabel.getContext();
        latest.statusLabel.setFillColor(cx.getColor(color));
        latest.nameText.setText(act.title);
        latest.detailText.setText(act.topic);
        // Records the row index on the holder each time it is bound, since a recycled holder moves
        // between positions.
        latest.position = position;
    }

    // A row of the result history: one past result. A tap opens its correction.
    public static final class HistoryHolder extends RecyclerView.ViewHolder {
        public final ResultAdapter adapter;
        public final TextView indexText;
        public final TextView scoreText;
        public final TextView timeText;
        public final TextView dateText;
        public final TextView subjectsText;
        public final TextView modeText;
        public final TextView examTypeText;

        public HistoryHolder(ResultAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.indexText = (TextView) itemView.findViewById(R.id.index_text);
            this.scoreText = (TextView) itemView.findViewById(R.id.score_text);
            this.timeText = (TextView) itemView.findViewById(R.id.time_text);
            this.dateText = (TextView) itemView.findViewById(R.id.date_text);
            this.subjectsText = (TextView) itemView.findViewById(R.id.subjects_text);
            this.modeText = (TextView) itemView.findViewById(R.id.mode_text);
            this.examTypeText = (TextView) itemView.findViewById(R.id.exam_type_text);
            // Each row is made clickable through a ClickDispatcher built from this holder with
            // code 29.
            itemView.setOnClickListener(new ClickDispatcher(this, (byte) 29));
        }
    }
}
