package unnamed;

/**
 * Settings of a question screen's attempt: timerCallback is the mark each section's score is
 * scaled to in the report (100 unless the test sets its obtainable mark).
 */
public final class QuestionAdapter {
    public int timerCallback = 100;
}
