/*
 * Handles clicks on a lecture test screen. Kind 0 prepares an attempt for the current lecture item
 * in the background. Any other kind checks activation, resolves the item's test against the
 * session's objective or theory exam, builds an exam attempt from it and opens the test fragment.
 * Each data check that fails shows the same invalid-data dialog and stops.
 */
package unnamed;

import android.view.View;

import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.cqu.LectureTestAttribute;

import java.util.ArrayList;

public final class StartTestClickListener implements View.OnClickListener {
    public final byte kind;
    public final LectureTestViewerFragment owner;

    public StartTestClickListener(LectureTestViewerFragment fragment, byte kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                final boolean activated = AppSettings.activated;
                final ClassroomSubjectActivity classroomSubjectActivity = (ClassroomSubjectActivity) this.owner.activity;
                if (!activated) {
                    // Without activation the user gets a dialog whose Activate action runs
                    // BackgroundTask2 kind 5 for this fragment, and no test is built.
                    UiUtils.showDialog(classroomSubjectActivity, "This test is currently locked. An activation key is required to access it. Please initiate the activation process now to unlock this test.", "Classroom", "Activate", new BackgroundTask2(this.owner, (byte) 5), "Close");
                    return;
                }
                final CourseSession o = classroomSubjectActivity.appData;
                final ItemCollection selection = o.analysis.getCurrentSubject();
                final LectureItem item;
                // The item comes from the current subject when the analysis has one, otherwise
                // from the current section.
                if (selection == null) {
                    item = classroomSubjectActivity.subjectState.currentSection.getCurrentItem();
                } else {
                    item = selection.getCurrentItem();
                }
                final LectureTestAttribute test = item.test;
                final boolean f = test.IsObjective;
                ExamConfig exam2;
                final ExamConfig exam;
                // Objective tests need a non-null objective exam and theory tests need hasTheory.
                // An objective test whose objective exam is null ends with null, because the
                // theory branch needs a non-objective test.
                if (f && (exam = o.objective) != null) {
                    exam2 = exam;
                }
                else if (!f && o.hasTheory()) {
                    exam2 = o.theory;
                }
                else {
                    exam2 = null;
                }
                if (exam2 == null) {
                    UiUtils.showDialog(classroomSubjectActivity, "Oops! The test data is invalid. Please report this error to customer support team.", "Start Test", "Okay", null, "");
                    return;
                }
                final ExamSection subject = exam2.findSubject(test.Subject);
                if (subject == null) {
                    UiUtils.showDialog(classroomSubjectActivity, "Oops! The test data is invalid. Please report this error to customer support team.", "Start Test", "Okay", null, "");
                    return;
                }
                // The test's season must be one of the subject's topic names; it then becomes the
                // subject's filter.
                if (!DialogUtils.contains(subject.topicNames, test.Season)) {
                    UiUtils.showDialog(classroomSubjectActivity, "Oops! The test data is invalid. Please report this error to customer support team.", "Start Test", "Okay", null, "");
                    return;
                }
                subject.filter = test.Season;
                final int mark = test.QuestionNumber.matches("") ? Integer.parseInt(test.QuestionNumber) : 0;
                final QuizPaper quizPaper = new QuizPaper(subject, test.ShuffleQuestion, test.ShuffleOption, mark == 0);
                final ArrayList list = new ArrayList();
                list.add(quizPaper);
                // The attempt holds just this one paper and takes its duration, mode and pass mark
                // from the test, with its label set to the state key prefix.
                final ExamAttempt examAttempt = new ExamAttempt((ArrayList) list, test.Duration, test.Mode, item.getBreadcrumb());
                examAttempt.passPercent = test.PassMark;
                final LectureActivityTracker subjectState = classroomSubjectActivity.subjectState;
                examAttempt.label = subjectState.stateKeyPrefix;
                final QuestionAdapter questionAdapter = new QuestionAdapter();
                questionAdapter.timerCallback = test.ObtainableMark;
                final Dispatcher b = classroomSubjectActivity.viewModel.dispatcher;
                // The attempt and adapter go into the dispatcher's pending fields, and all states
                // are saved, before the test fragment is shown.
                b.pendingAttempt = examAttempt;
                b.pendingScore = questionAdapter;
                subjectState.saveAllStates();
                classroomSubjectActivity.showFragment(new TutorChatFragment(), "test");
                return;
            }
            case 0: {
                final LectureActivityTracker subjectState = ((ClassroomSubjectActivity) this.owner.activity).subjectState;
                final LectureItem current = subjectState.currentSection.getCurrentItem();
                final ResultDispatcher callback = new ResultDispatcher(this, (byte) 18);
                final LectureItem item = current == null ? subjectState.currentSection.getCurrentItem() : current;
                final ExamAttempt[] attempts = new ExamAttempt[1];
                // A Dispatcher of kind 21 runs in the background through a TypedHolder of kind 6.
                // It is given the item, an empty one-slot attempt array and a ResultDispatcher
                // kind 18 callback.
                new TypedHolder(new Dispatcher(item, attempts, callback, (byte) 21, false), (byte) 6).runInBackground();
                return;
            }
        }
    }
}
