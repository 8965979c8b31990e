package unnamed;

import android.content.Context;

import com.gallatec.qualera.LeaderboardActivity;
import com.gallatec.qualera.ResultHistoryActivity;

/**
 * On the result history, kind 0 takes the picked subject into a topic analysis and kind 1 into a
 * question analysis. Given a finished report, it shows it: a failure as an alert, a report as a
 * page (on the leaderboard kind 0 is the basic analysis, kind 1 the state analysis).
 */
public final class AnalysisCallback implements Callback {
    public final Context activity;
    public final byte kind;

    public AnalysisCallback(Context activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        if (value instanceof String && activity instanceof ResultHistoryActivity) {
            ResultHistoryActivity history = (ResultHistoryActivity) activity;
            AsyncRunner.runAsync(new AnalysisTask(history, value, kind), new ResultAnalysisConsumer(history, kind));
            return;
        }
        ImportedMaterial report = (ImportedMaterial) value;
        String title = "Analysis";
        if (activity instanceof LeaderboardActivity) {
            title = kind == 0 ? "Basic Analysis" : "State Analysis";
        }
        if (!report.success) {
            UiUtils.showAlert(activity, (String) report.message, title);
        } else {
            UiUtils.showContent(activity, (String) report.message);
        }
    }
}
