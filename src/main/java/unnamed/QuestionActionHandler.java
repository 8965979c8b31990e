package unnamed;

/**
 * What a question screen (QuizScreen) needs from the screen hosting it: the attempt, its question
 * settings and activity, which of the bookmark, AI-tutor and report buttons to show, and what to
 * do on submit, bookmark, tutor, share and back.
 */
public interface QuestionActionHandler {

    BaseActivity context();

    ExamAttempt session();

    default ExamAttempt getAttempt() {
        return session();
    }

    QuestionAdapter adapter();

    boolean showsBookmark();

    boolean showsAiTutor();

    boolean showsReport();

    // Called with the attempt's report each time it is submitted.
    void startTimer(ExamReport report);

    void askTutor(ExamAttempt attempt);

    void bookmarkQuestion(QuizQuestion question);

    void shareQuestion(QuizQuestion question);

    void goBack();
}
