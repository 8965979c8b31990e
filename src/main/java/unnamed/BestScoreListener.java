/*
 * Handles a callback result for the exam practice screen in a mode fixed at construction. In mode
 * 0 it compares the incoming score table with the one stored on the screen, posts a best-score
 * notification when the new one is better, and then sends a request. Every other mode only stores
 * the incoming table on the screen, which becomes what a later mode-0 result is compared against.
 */
package unnamed;

import com.qualera.db.ScoreTable;

import java.util.HashMap;

public final class BestScoreListener implements Callback {

    public final byte mode;
    public final ExamPracticeScreen holder;

    public BestScoreListener(ExamPracticeScreen holder, byte mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onResult(Object message) {
        switch (mode) {
            case 0: {
                ExamPracticeScreen scoreHolder = holder;
                ScoreTable newBest = (ScoreTable) message;
                if (newBest.isBetterThan(scoreHolder.scoreTable)) {
                    Double newScore = ListUtils.round(1, newBest.score);
                    String messageBody = "You just got a new best score under Exam Practice:\nNew Score: " + newScore + "\nTime Spent: " + AssetReader.formatTime(newBest.time) + ".\nKeep up the hard work. 🏆";
                    HashMap<String, String> extra = new HashMap<String, String>();
                    extra.put("ResultHistoryActivity", "Detail");
                    extra.put("AnalysisActivity", "Analysis");
                    ParcelWriter.postNotification("New Exam Practice Best Score", messageBody, "NEW_SCORE", extra, false);
                }
                // This request is sent whether or not the score beat the stored one.
                new ApiClient((byte) 13).sendRequest(null);
                break;
            }
            default: {
                holder.scoreTable = (ScoreTable) message;
                break;
            }
        }
    }
}
