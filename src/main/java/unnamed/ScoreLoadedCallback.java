package unnamed;

import com.qualera.db.ScoreTable;

import java.util.HashMap;

/**
 * Kind 0: keeps the best practice score, once loaded, on the practice screen, so a new result
 * can be compared with it. Kind 1: a submitted score that beats it is announced.
 */
public final class ScoreLoadedCallback implements Callback {
    public final byte kind;
    public final ExamPracticeFragment fragment;

    public ScoreLoadedCallback(ExamPracticeFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object score) {
        if (this.kind == 1) {
            ScoreTable newBest = (ScoreTable) score;
            if (newBest.isBetterThan(this.fragment.scoreTable)) {
                Double newScore = ListUtils.round(1, newBest.score);
                String messageBody = "You just got a new best score under Exam Practice:\nNew Score: " + newScore + "\nTime Spent: " + AssetReader.formatTime(newBest.time) + ".\nKeep up the hard work. \uD83C\uDFC6";
                HashMap<String, String> extra = new HashMap<String, String>();
                extra.put("ResultHistoryActivity", "Detail");
                extra.put("AnalysisActivity", "Analysis");
                ParcelWriter.postNotification("New Exam Practice Best Score", messageBody, "NEW_SCORE", extra, false);
            }
            new ApiClient((byte) 13).sendRequest(null);
            return;
        }
        this.fragment.scoreTable = (ScoreTable) score;
    }
}
