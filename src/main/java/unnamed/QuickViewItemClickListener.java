/*
 * Moves the quiz attempt to the marker's section and question, updates the subject tab and the
 * grid, then hands the marker to the grid's itemListener, which the quick-view dialog sets so that
 * it dismisses itself.
 */
package unnamed;

import android.view.View;

/**
 * A marker of the quick-view grid: opens its question (section key, index from 0).
 */
public final class QuickViewItemClickListener implements View.OnClickListener {
    public final QuestionGrid grid;
    public final ScoreMarkView mark;
    public final String key;
    public final int index;

    public QuickViewItemClickListener(QuestionGrid grid, ScoreMarkView mark, String key, int index) {
        this.grid = grid;
        this.mark = mark;
        this.key = key;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        QuizScreen screen = (QuizScreen) grid.bridge.payload;
        ExamAttempt session = screen.controller.session();
        // The key is set before currentSection is called, so the index lands on the newly chosen
        // section.
        session.currentKey = key;
        session.currentSection().setCurrentIndex(index);
        screen.subjectTab.setCurrentTabIndex(key);
        screen.refreshQuestionGrid();
        View.OnClickListener listener = grid.itemListener;
        if (listener != null) {
            listener.onClick(mark);
        }
    }
}
