/*
 * Question screen that accepts only ClassroomSubjectActivity as host. onCreateView builds a
 * QuizScreen with the tab hidden. onViewCreated returns to lecture material when no ExamAttempt is
 * saved; otherwise it hides the toolbar and defers setup to a one-shot layout listener. As
 * QuestionActionHandler it reports the tutor, bookmark and report flags, adapter and session.
 * startTimer chains asynchronous report work through DispatchCallback objects that share a
 * two-flag array. askTutor builds a chat prompt from the current question and lecture item, then
 * opens the chat.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.text.MessageFormat;

/**
 * Question screen shown inside {@link ClassroomSubjectActivity}; it also builds the prompt
 * for the tutor chat.
 */
public class TutorChatFragment extends BaseFragment implements QuestionActionHandler {

    public QuizScreen viewHelper;

    public ClassroomSubjectActivity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Any other host goes to HostChecks.unsupportedHost and leaves activity null, a case
        // showsAiTutor checks for.
        if(context instanceof ClassroomSubjectActivity) {
            activity = (ClassroomSubjectActivity) context;
        } else {
            HostChecks.unsupportedHost(context);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        viewHelper = new QuizScreen(this, inflater, container);
        viewHelper.setTabVisible(false);
        return viewHelper.layout;
    }

    @Override
    public final void onDestroyView() {
        // viewHelper is null if no view was created; its scheduler is stopped before the view is
        // torn down.
        if(viewHelper != null) viewHelper.stopScheduler();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {


        // With no saved attempt it stops speech, shows the lecture material fragment under tag
        // lc_mat and resets subject state, the same steps goBack takes.
        ExamAttempt session = activity.getSavedState();
        if(session == null) {
            ServerResponse.getSpeaker().stopSpeaking();
            activity.showFragment(new LectureMaterialFragment(), "lc_mat");
            activity.subjectState.reset();
            return;
        }

        ((Toolbar) activity.findViewById(com.gallatec.ncee.R.id.toolbar)).setVisibility(View.GONE);

        // Finishes the setup once the view has been laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(this, view));
    }

    @Override
    public final boolean showsAiTutor() {
        // Before attach the tutor is hidden; otherwise the current lecture item's test decides
        // through EnableChatBot.
        if(activity == null) {
            return false;
        }

        LectureItem section = activity.subjectState
                .currentSection.getCurrentItem();
        return section.test
                .EnableChatBot;
    }

    @Override
    public final boolean showsBookmark() {
        return true;
    }

    @Override
    public final boolean showsReport() {
        return false;
    }

    @Override
    public final QuestionAdapter adapter() {
        // The adapter is the dispatcher's pendingScore cast to QuestionAdapter, so any other type
        // there throws ClassCastException.
        return (QuestionAdapter) activity.viewModel.dispatcher.pendingScore;
    }

    @Override
    public final ExamAttempt session() {
        return activity.getSavedState();
    }

    @Override
    public final void startTimer(ExamReport report) {
        // Study attempts never start the report work.
        if(!activity.getSavedState().isStudy()) {
            final LectureActivityTracker state = activity.subjectState;

            DispatchCallback notifier = new DispatchCallback(this,
                    report,
                    (byte) 11
            );

            LectureItem lectureItem = state
                    .currentSection
                    .getCurrentItem();

            // whenComplete and analyzer receive the same array, so each sees flags the other sets.
            final Boolean [] isError = new Boolean[] {false, false};

            DispatchCallback whenComplete = new DispatchCallback(
                    report,
                    isError,
                    (byte) 6
            );

            DispatchCallback analyzer = new DispatchCallback(
                    notifier,
                    isError,
                    (byte) 7
            );

            ReportTaskSupplier supplier = new ReportTaskSupplier(
                    lectureItem,
                    whenComplete,
                    (byte) 1
            );

            TaggedConsumer failureNotifier = new TaggedConsumer(analyzer,
                    (byte) 11
            );

            // supplier wraps the current lecture item with whenComplete. failureNotifier wraps
            // analyzer, which in turn wraps notifier, holding this fragment and the report.
            AsyncRunner.runAsync(supplier, failureNotifier);
        }
    }

    @Override
    public final void askTutor(ExamAttempt session) {
        // Returns unless the tutor is enabled, which also guarantees activity is non-null below.
        if(!showsAiTutor()) return;

        QuizQuestion question = activity.getSavedState().currentSection().getCurrent();
        String questionId = question.questionId
                .toLowerCase();
        // The chat key comes from the lower-cased question id, so ids differing only in case share
        // a key.
        String key = activity.subjectState.hashKey(questionId);

        question = activity.getSavedState().currentSection().getCurrent();
        ItemCollection collection = activity.appData
                .analysis.getCurrentSubject();
        // Prefers the current item of appData's current subject and falls back to the subject
        // state's current section item when either is null.
        LectureItem item = collection == null ? null :
                collection.getCurrentItem();
        if(item == null) item = activity.subjectState.currentSection.getCurrentItem();
        String prompt;

        // PASS mode (in any case) with the attempt not yet passed uses AssetReader's prompt. So
        // does an attempt that has not started, whatever its mode.
        if(session.mode.equalsIgnoreCase("PASS") && !session.isPassed()) {
            prompt = AssetReader.buildPrompt(item,
                    question,
                    activity
                            .subjectState
                            .stateKeyPrefix
            );
        }
        else {
            activity.getSavedState();
            // Started attempts get the inline template; the description and role each add a
            // sentence only when they are non-null and non-empty.
            if(activity.getSavedState().started) {
                String learnerName = activity.subjectState.stateKeyPrefix;
                String info = item.description;
                String infoText = info != null && !info.isEmpty()
                        ? MessageFormat.format("Additional information about the quiz is provided in triple backticks that follows: ```{0}```. ",
                        item.description) : "";
                String role = item.role;
                String roleText = role != null && !role.isEmpty()
                        ? MessageFormat.format("In addition to the above roles, you should stick with the roles that follows as long as the role does not violate the above roles. The additional role is provided in the triple backticks that follows: ```{0}```.",
                        item.role) : "";
                // Template slots are {0} tutor name, {1} learner, {2} question text, {3}
                // item.state.name, {4} item title, {5} info, {6} role and {7} note. {7} follows
                // {5}, and {6} follows the task list.
                Object[] args = new Object[8];
                String note = AssetReader.buildNote("");
                args[0] = AppSettings.defaultName;
                args[1] = learnerName;
                args[2] = question.question;
                args[3] = item.state.name;
                args[4] = item.title;
                args[5] = infoText;
                args[6] = roleText;
                args[7] = note;
                prompt = MessageFormat.format("Your name is {0}. \nYou are a personal tutor to a learner whose name is {1}. The learner is taking a quiz and is currently attempting this question in triple backticks: ```{2}```. The learner has submitted and has seen the correct answer.\nThe subject of the quiz is {3}. The current topic the learner is studying is {4}. {5} {7}\nYour task is strictly to assist the learner understand the question and answer in a fun way. Perform the following task:\n1. Analyse and understand the question.\n2. Figure out the steps to solving the question.\n3. Understand what the learner is asking you.\n4. Correctly respond to the learner as long as it is relevant to the question or topic.\n5. If the request of the learner is not relevant, tell them to focus on topics related to the question.\n {6}\nYou should try to address the learner by their name when necessary.\n\n",
                        args);
            }
            else {
                prompt = AssetReader.buildPrompt(item,
                        question,
                        activity.subjectState
                                .stateKeyPrefix);
            }
        }

        // launchChat gets the host activity cast to NavigableActivity, the question key, the
        // item's cache key and the prompt.
        FragmentActivity activity1 = getActivity();
        KeyedValues.launchChat((NavigableActivity) activity1,
                key,
                item
                        .getCacheKey(),
                prompt
                );
    }

    @Override
    public final void goBack() {
        ServerResponse.getSpeaker().stopSpeaking();
        activity.showFragment(new LectureMaterialFragment(), "lc_mat");
        activity.subjectState.reset();
    }

    @Override
    public final BaseActivity context() {
        return (BaseActivity) getHostActivity();
    }

    @Override
    public final void shareQuestion(QuizQuestion question) {
        // isPractice picks OBJECTIVE; otherwise the subject is THEORY.
        String subject = question.isPractice ? "OBJECTIVE" : "THEORY";

        String subcategory = question.subcategory;

        // The title prefixes the category with Classroom, and the attempt title is sent as year.
        String title = "Classroom " + question.category,
                year = activity.getSavedState().title;

        // question.path is passed as the correct answer.
        String correctAnswer = question.path;
        CursorUtil.shareQuestion(getHostContext(),
                subject,
                title,
                subcategory,
                correctAnswer,
                year
        );
    }

    @Override
    public final void bookmarkQuestion(QuizQuestion question) {}
}
