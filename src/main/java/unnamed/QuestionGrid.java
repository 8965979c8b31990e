package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The quiz screen's quick view: one numbered marker per question, grouped by section, with the
 * count of attempted questions.
 */
public final class QuestionGrid {
    /** Space around each marker, in dp. */
    public static final int MARGIN = 4;
    /** Marker size, in dp. */
    public static final byte ITEM_SIZE = 40;

    public View.OnClickListener itemListener;
    public TypedHolder bridge;
    public LinearLayout root;
    public TextView attemptedLabel;
    public LinearLayout itemContainer;
    public String currentGroup;
    public ScoreMarkView focusedMark;
    public LinkedHashMap<String, ArrayList<ScoreMarkView>> groupViews;

    /** Attempted markers and all markers, over every section. */
    public final Pair<Integer, Integer> progress() {
        int attempted = 0;
        int total = 0;
        for (ArrayList<ScoreMarkView> marks : groupViews.values()) {
            for (ScoreMarkView mark : marks) {
                if (mark.attempted) {
                    attempted++;
                }
                total++;
            }
        }
        return new Pair<>(attempted, total);
    }

    public final Pair<Integer, Integer> getScore() {
        return progress();
    }

    /**
     * Refreshes the marker of question number (counted from 1) in the section: attempted state,
     * and score and time when showScores is set; then the attempted count.
     */
    public final void showQuestion(String subject, int number, QuizQuestion question, boolean showScores) {
        ScoreMarkView mark = groupViews.get(subject).get(number - 1);
        mark.setAddMark(showScores);
        if (showScores) {
            mark.setScore((float) question.getScore());
            mark.setTimeSpent(question.skipCount);
        }
        mark.setAttempted(question.hasUserAnswer());
        mark.invalidate();
        Pair<Integer, Integer> counts = progress();
        attemptedLabel.setText(counts.first + "/" + counts.second);
    }

    public final void update(String subject, int number, QuizQuestion question, boolean showScores) {
        showQuestion(subject, number, question, showScores);
    }
}
