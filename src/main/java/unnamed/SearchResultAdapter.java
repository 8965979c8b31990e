/*
 * Builds each row in code as a vertical layout with a small title line and a body of up to four
 * lines, and binds a ResultRow to them by child index. The title joins the hit's detail and kind,
 * plus the question's topic when showTopic is set. The body is the question's HTML as plain text.
 * Tapping a row opens the full question in a WebView.
 */
package unnamed;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 1 lists question search hits (ResultRow): where the question is from and whether it is
 * objective or theory, then its text. A hit opens the question with its answer and solution.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final byte kind;
    public List items = new ArrayList();
    public List results;
    public boolean showLabel;
    public boolean showTopic;

    public SearchResultAdapter(byte kind) {
        this.kind = kind;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels at the current density, for example 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        TextView body = new TextView(parent.getContext());
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        body.setMaxLines(4);
        row.addView(title);
        row.addView(body);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; onBindViewHolder
        // finds the row's children by index.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultRow result = (ResultRow) items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // For example, detail "Biology 2015" and kind "Objective" give "Biology 2015 (Objective)".
        String title = result.detail + " (" + result.kind + ")";
        if (showTopic && result.question.topic != null && result.question.topic.length() > 0) {
            title = title + " - " + result.question.topic;
        }
        ((TextView) row.getChildAt(0)).setText(title);
        ((TextView) row.getChildAt(1)).setText(Html.fromHtml(result.question.question, Html.FROM_HTML_MODE_COMPACT).toString().trim());
        // A new listener on each bind, since a recycled row would otherwise open an earlier hit.
        row.setOnClickListener(new OpenQuestion(result));
    }

    /**
     * Shows the whole question, its answer and its solution.
     */
    private static final class OpenQuestion implements View.OnClickListener {
        private final ResultRow result;

        OpenQuestion(ResultRow result) {
            this.result = result;
        }

        @Override
        public void onClick(View view) {
            WebView webView = new WebView(view.getContext());
            // The asset base URL lets the page reach files in the app's assets by relative path.
            webView.loadDataWithBaseURL("file:///android_asset/", QuizReportHtml.buildPage(result.question.toHtml()), "text/html", "utf-8", null);
            UiUtils.showView(view.getContext(), webView, true, result.detail);
        }
    }
}
