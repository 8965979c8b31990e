package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallatec.qualera.ChallengeActivity;
import com.qualera.db.ResultTable;

/**
 * The challenge round's test, opened over the round screen: the activity's attempt on a quiz
 * screen. Its submitted result is saved, then the round (roundState) records it, and the test
 * closes (dispatcher).
 */
public final class ExamController extends BaseFragment implements QuestionActionHandler, Callback {
    public ChallengeActivity activity;
    public RoundSession roundState;
    public Callback dispatcher;
    public QuizScreen viewHelper;
    public final QuestionAdapter adapter = new QuestionAdapter();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (ChallengeActivity) context;
        // Rounds count from 1, as on the round screen.
        this.roundState = (RoundSession) activity.getState().rounds.get(activity.getRound() - 1);
        this.dispatcher = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHelper = new QuizScreen(this, inflater, container);
        viewHelper.setTabVisible(true);
        return viewHelper.layout;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        viewHelper.onResume();
    }

    @Override
    public final void onDestroyView() {
        viewHelper.stopScheduler();
        super.onDestroyView();
    }

    // The round now holds the saved result: the test closes on the round screen.
    @Override
    public final void onResult(Object value) {
        goBack();
    }

    @Override
    public final BaseActivity context() {
        return activity;
    }

    @Override
    public final ExamAttempt session() {
        return activity.viewModel.state.attempt;
    }

    @Override
    public final QuestionAdapter adapter() {
        return adapter;
    }

    @Override
    public final boolean showsBookmark() {
        return false;
    }

    @Override
    public final boolean showsAiTutor() {
        return false;
    }

    @Override
    public final boolean showsReport() {
        return false;
    }

    @Override
    public final void startTimer(ExamReport report) {
        ResultTable.saveExamResult(report, "Objective", report.examMode, new DispatchCallback(this, report, (byte) 1));
    }

    // The tutor, bookmark and report buttons are hidden during a challenge.
    @Override
    public final void askTutor(ExamAttempt attempt) {
    }

    @Override
    public final void bookmarkQuestion(QuizQuestion question) {
    }

    @Override
    public final void shareQuestion(QuizQuestion question) {
    }

    @Override
    public final void goBack() {
        activity.getSupportFragmentManager().popBackStack();
    }
}
