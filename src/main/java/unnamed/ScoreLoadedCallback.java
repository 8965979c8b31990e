package unnamed;

import com.qualera.db.ScoreTable;

/**
 * Kind 0: keeps the best practice score, once loaded, on the practice screen, so a new result
 * can be compared with it.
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
        this.fragment.scoreTable = (ScoreTable) score;
    }
}
