package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The questions of a game round in a shuffled order: ids holds indices into questions, and
 * currentIndex is the position in ids of the question on show.
 */
public final class QuestionProvider {
    public static Random random;
    public final List questions;
    public final ArrayList<Integer> ids = new ArrayList<>();
    public int currentIndex;

    public QuestionProvider(QuizPaper paper) {
        this.questions = paper.questions;
        for (int i = 0; i < questions.size(); i++) {
            ids.add(i);
        }
        if (random == null) {
            random = new Random();
        }
        Collections.shuffle(ids, random);
        this.currentIndex = 0;
    }

    public final QuizQuestion getCurrent() {
        return (QuizQuestion) questions.get(ids.get(currentIndex));
    }

    /** The current question's correct option, counted from 1. */
    public final int getCurrentIndex() {
        return CursorUtil.parseAnswerIndex(getCurrent().correctAnswer);
    }

    /** Moves to the next question, starting over after the last one. */
    public final void advance() {
        currentIndex = (currentIndex + 1) % ids.size();
    }
}
