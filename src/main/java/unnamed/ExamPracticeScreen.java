/*
 * Runs a practice exam over the sections of an ExamAttempt and reports the outcome. startPractice
 * needs syllabus already set. When the app is activated and every section has questions, it hosts
 * a QuizScreen in a dialog that cannot be cancelled, with this object as the quiz's action
 * handler. The quiz reads session, adapter and context back from here. It calls startTimer to
 * store and save its report, and goBack to dismiss the dialog and pass a summary string to
 * resultDispatcher. Bookmarks and shares map each question to the Theory or Objective exam type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.qualera.db.BookmarkTable;
import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExamPracticeScreen extends TestTarget implements QuestionActionHandler {
    public ExamAttempt syllabus;
    public ScoreTable scoreTable;
    public QuestionAdapter settings;
    public BaseActivity activity;
    /**
     * Set by startTimer and read by goBack; while it is null, goBack sends an empty share text.
     */
    public ExamReport practiceResult;
    /**
     * The quiz dialog, which goBack dismisses and clears.
     */
    public AppDialog progressDialog;
    public boolean finished;
    // Receives the share text when the test closes (the tutor's ResultDispatcher kind 20).
    public ResultDispatcher resultDispatcher;

    public final void startPractice(BaseActivity screenActivity) {
        ExamAttempt session = this.syllabus;
        if (session == null) {
            return;
        }

        ArrayList sectionKeys = session.sectionKeys;
        // When the app is not activated nothing happens and activity is left as it was, so
        // context() can still return null afterwards.
        if (AppSettings.activated) {
            this.activity = screenActivity;
            // Each section key is checked in turn, and the dialog is built only after the iterator
            // runs out without meeting an empty paper.
            if (sectionKeys.isEmpty()) {
                UiUtils.showMessage(screenActivity, "No valid subject found", "Start Test");
                return;
            }

            Iterator iterator = sectionKeys.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    // Before the UI is built, the attempt is labelled with the current user's
                    // name.
                    session.label = UserTable.getInstance().name;
                    LinearLayout layout = new LinearLayout(screenActivity);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    LayoutInflater inflater = LayoutInflater.from(screenActivity);
                    // Requests the best stored Exam Practice score for the __ALL__ key, delivered
                    // to this screen through a BestScoreListener.
                    ScoreTable.fetchScore("Exam Practice", "__ALL__", new BestScoreListener(this, (byte) 1));
                    QuizScreen quizScreen = new QuizScreen(this, inflater, layout);
                    quizScreen.setTabVisible(true);
                    // The quiz view is added only after the dialog is shown and made
                    // non-cancellable, and onResume is called last.
                    this.progressDialog = UiUtils.showDialog(screenActivity, layout, 1.0);
                    this.progressDialog.setCancelable(false);
                    layout.addView(quizScreen.layout, params);
                    quizScreen.onResume();
                    break;
                }

                String key = (String) iterator.next();
                QuizPaper paper = (QuizPaper) session.sectionMap.get(key);
                // The first empty paper stops the check with a message naming its subject, and no
                // dialog is shown.
                if (paper.empty) {
                    String message = "No questions found in " + paper.subject + ". Consider updating the selected topic.";
                    UiUtils.showMessage(screenActivity, message, "Start Test");
                    break;
                }
            }
        }

    }

    @Override
    public final void shareQuestion(QuizQuestion question) {
        ExamAttempt session = this.session();
        // A question whose isPractice is false counts as Theory, otherwise as Objective;
        // bookmarkQuestion uses the same mapping.
        String examType = !question.isPractice ? "Theory" : "Objective";
        BaseActivity screenActivity = this.context();
        String title = session.title;
        CursorUtil.openQuestion(screenActivity, examType, question.category, question.subcategory, question.path, title);
    }

    @Override
    public final void askTutor(ExamAttempt session) {
    }

    @Override
    public final boolean showsBookmark() {
        return true;
    }

    @Override
    public final boolean showsAiTutor() {
        return false;
    }

    @Override
    public final void startTimer(ExamReport report) {
        this.practiceResult = report;
        String examType;
        // The exam type is taken from the first section only, so report.sectionNames must hold at
        // least one entry or get(0) throws.
        Object firstSection = report.sectionNames.get(0);
        if (((SectionReport) report.sectionData.get(firstSection)).isObjective) {
            examType = "Objective";
        } else {
            examType = "Theory";
        }

        ResultTable.saveExamResult(report, examType, report.examMode, new DispatchCallback(this, report, (byte) 14));
    }

    @Override
    public final boolean showsReport() {
        return true;
    }

    @Override
    public final void goBack() {
        // Clearing the field after dismissing means a repeated goBack does not dismiss the same
        // dialog twice.
        AppDialog dialog = this.progressDialog;
        String shareText;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }

        ExamReport report = this.practiceResult;
        StringBuilder builder;
        if (report != null) {
            report.formatScores();
            report = this.practiceResult;
            // Marks are cast to int and so truncated: a scaledMark of 37.8 out of a targetMark of
            // 50.0 prints as Total Score: 37/50.
            builder = new StringBuilder("Here is my performance after my practice:\nTotal Score: ");
            builder.append((int) report.scaledMark);
            builder.append("/");
            builder.append((int) report.targetMark);
            builder.append("\n");
            builder.append("Total Time Spent: ");
            String timeSpent = DateUtil.formatDuration(report.totalTime);
            builder.append(timeSpent);
            builder.append("\n");
            shareText = builder.toString();
            builder = new StringBuilder(shareText);
            // The score lines are appended after the time line, separated by newlines: with lines
            // A and B the text ends with the time line, then A, a newline and B, with no trailing
            // newline.
            Iterable scoreLines = this.practiceResult.formatScores();
            StringBuilder joined = new StringBuilder();
            Iterator iterator = scoreLines.iterator();
            // Score lines are joined with newlines
            if (iterator.hasNext()) {
                joined.append((CharSequence) iterator.next());

                while (iterator.hasNext()) {
                    CharSequence line = "\n";
                    joined.append(line);
                    line = (CharSequence) iterator.next();
                    joined.append(line);
                }
            }

            shareText = joined.toString();
            builder.append(shareText);
            shareText = builder.toString();
        } else {
            // With no stored report the dispatcher is still called, with an empty string.
            shareText = "";
        }

        // Without a dispatcher the share text is built and then dropped.
        ResultDispatcher dispatcher = this.resultDispatcher;
        if (dispatcher != null) {
            dispatcher.accept(shareText);
        }
    }

    @Override
    public final QuestionAdapter adapter() {
        return this.settings;
    }

    @Override
    public final ExamAttempt session() {
        return this.syllabus;
    }

    @Override
    public final BaseActivity context() {
        // Null until startPractice runs while the app is activated.
        return this.activity;
    }

    @Override
    public final void bookmarkQuestion(QuizQuestion question) {
        BookmarkTable bookmark = new BookmarkTable();
        bookmark.contentName = this.session().title;
        bookmark.examType = !question.isPractice ? "Theory" : "Objective";
        bookmark.questionID = question.questionId;
        bookmark.questionNo = question.path;
        bookmark.season = question.subcategory;
        bookmark.subject = question.category;
        // computeHash is called only after contentName, examType, questionID, questionNo, season
        // and subject are assigned; entryDate is set after it.
        bookmark.hash = bookmark.computeHash();
        bookmark.entryDate = DateUtil.currentDate();
        DispatchTask task = new DispatchTask(this, question, (byte) 26);
        ArrayList bookmarks = new ArrayList();
        bookmarks.add(bookmark);
        // The one-row list is handed to AsyncRunner as a DbWriteTask, and on completion the
        // TaskCompletionCallback receives the DispatchTask that carries the bookmarked question.
        AsyncRunner.execute(new DbWriteTask(bookmarks, (byte) 0), new TaskCompletionCallback(task, (byte) 7));
    }
}
