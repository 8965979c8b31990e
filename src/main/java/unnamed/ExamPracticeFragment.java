/*
 * Hosts the selected exam attempt inside a SelectExamActivity, using a QuizScreen for the layout
 * and acting as its QuestionActionHandler for saving results, bookmarks, tutor chat and sharing.
 * Each step reads the attempt from the activity's selection view model, so onAttach must have
 * stored the activity first. When no attempt is selected, the fragment navigates back and shows an
 * empty layout. Database work is handed to callback and task objects that carry this fragment and
 * a byte tag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.gallatec.qualera.SelectExamActivity;
import com.qualera.db.BookmarkTable;
import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;
import com.qualera.db.UserTable;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ExamPracticeFragment extends BaseFragment implements QuestionActionHandler {
    /**
     * Assigned in onAttach only when the host is a SelectExamActivity; every later lifecycle step
     * and session() read through it.
     */
    public SelectExamActivity activity;
    public ScoreTable scoreTable = new ScoreTable(0);
    public QuizScreen viewController;
    public QuestionAdapter adapter;
    /**
     * Set to true by goBack just before the back press is forwarded.
     */
    public boolean noQuestions = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectExamActivity) {
            activity = (SelectExamActivity) context;
        } else {
            HostCheck.reportInvalidHost(context);
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState
    ) {
        ExamAttempt exam = (ExamAttempt) activity.selectionViewModel.selectedExam.value;
        // With no selected attempt, navigate back but still return a non-null empty view; adapter
        // and viewController stay unset in this case.
        if (exam == null) {
            goBack();
            return new LinearLayout(getContext());
        }
        adapter = new QuestionAdapter();
        viewController = new QuizScreen(this, inflater, container);
        viewController.setTabVisible(true);
        return viewController.layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewController is null when onCreateView took the early-return path, hence the check.
        if (viewController != null) viewController.stopScheduler();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.updateToolbar("", "", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ExamAttempt exam = (ExamAttempt) activity.selectionViewModel.selectedExam.value;
        // Same guard as onCreateView: without an attempt viewController was never built, so it
        // must not be touched.
        if (exam == null) return;
        // Loads the stored score for "Exam Practice" across "__ALL__"; the callback receives this
        // fragment.
        ScoreTable.fetchScore("Exam Practice", "__ALL__", new ScoreLoadedCallback(this, (byte) 0));
        viewController.onResume();
    }

    @Override
    public void startTimer(ExamReport result) {
        // The result type comes from the first section only: if section 0 is objective, the whole
        // result is saved as "Objective" even when later sections are theory.
        SectionReport section = (SectionReport) result.sectionData.get(result.sectionNames.get(0));
        boolean isObjective = section.isObjective;
        ResultTable.saveExamResult(result, isObjective ? "Objective":"Theory", result.examMode, new DispatchCallback(this, result, (byte) 12));
    }

    @Override
    public void askTutor(ExamAttempt exam) {
        // Only PRACTICE attempts (any case) or study attempts get a tutor; a MOCK attempt returns
        // here silently.
        if (!exam.mode.equalsIgnoreCase("PRACTICE") && !exam.isStudy()) return;
        // A practice attempt whose started flag is false gets a dialog instead of a chat.
        if (exam.mode.equalsIgnoreCase("PRACTICE") && !exam.started) {
            UiUtils.showDialog(getContext(), "AI Tutoring is not allowed until after submission.", "AI Tutor");
            return;
        }

        // Build the tutor's instructions for the current question
        String message = MessageFormat.format("Your name is {0}. \n"
                        + "You are a personal tutor to a learner whose name is {1}. "
                        + "The learner is practicing some questions in preparation for an exam. "
                        + "The question is in triple backticks as follows: ```{2}```. The learner has submitted and has seen the correct answer.\n"
                        + "The subject of the quiz is {3}. \n"
                        + "Your task is strictly to assist the learner understand the question and answer in a fun way. "
                        + "Perform the following task:\n1. Analyse and understand the question.\n2. Figure out the steps to solving the question."
                        + "\n3. Understand what the learner is asking you.\n4. Correctly respond to the learner as long as it is relevant to the question."
                        + "\n5. If the request of the learner is not relevant, tell them to focus on topics related to the question."
                        + "\nYou should try to address the learner by their name when necessary. ",
                AppSettings.defaultName,
                UserTable.getInstance().name,
                exam.currentSection().getCurrent().question,
                exam.currentKey
        );
        // The age note is appended only when the product short name is "ncee", ignoring case.
        if (AppSettings.productShortName.equalsIgnoreCase("ncee")) {
            message += "\nNote that the learner is a kid whose age is between 7 and 11.";
        }
        String prompt = AssetReader.prepare(message);
        // The current question's path is used as the chat title.
        String sectionTitle = exam.currentSection().getCurrent().path;
        KeyedValues.openTutorChat((NavigableActivity) getActivity(), sectionTitle, "Exam Practice", prompt);
    }

    @Override
    public void bookmarkQuestion(QuizQuestion question) {
        BookmarkTable bookmark = new BookmarkTable();
        bookmark.contentName = activity.getSelection().contentName;
        // isPractice true maps to "Objective", false to "Theory"; shareQuestion uses the same
        // mapping.
        bookmark.examType = question.isPractice? "Objective":"Theory";
        bookmark.questionID = question.questionId;
        bookmark.questionNo = question.path;
        bookmark.season = question.subcategory;
        bookmark.subject = question.category;
        // Called only after the identifying fields above are set, so any of them computeHash reads
        // is already filled in.
        bookmark.hash = bookmark.computeHash();
        bookmark.entryDate = AssetReader.now();

        DispatchTask task = new DispatchTask(this, question, (byte) 16);
        ArrayList<BookmarkTable> list = new ArrayList<>();
        list.add(bookmark);
        // The single bookmark is written in the background, and its completion is passed on to the
        // DispatchTask holding the question.
        AsyncRunner.execute(new DbWriteTask(list, (byte) 0), new TaskCompletionCallback(task, (byte) 7));
    }

    @Override
    public boolean showsBookmark() { return true; }

    /**
     * The AI tutor button is hidden only for attempts in MOCK mode, compared ignoring case.
     */
    @Override
    public boolean showsAiTutor() { return !session().mode.equalsIgnoreCase("MOCK"); }

    @Override
    public boolean showsReport() { return true; }

    @Override
    public QuestionAdapter adapter() { return adapter; }

    /**
     * Read fresh from the view model on each call, so it can return null when no attempt is
     * selected.
     */
    @Override
    public ExamAttempt session() { return (ExamAttempt) activity.selectionViewModel.selectedExam.value; }

    @Override
    public void shareQuestion(QuizQuestion question) {
        String examType = question.isPractice? "Objective":"Theory";
        CursorUtil.showQuestion(getContext(), examType, question.category, question.subcategory, question.path, session().title);
    }

    @Override
    public void goBack() {
        noQuestions = true;
        activity.backPressCallback.handleOnBackPressed();
    }

    @Override
    public BaseActivity context() { return (BaseActivity) getActivity(); }
}
