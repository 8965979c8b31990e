/*
 * Builds a scrolling form in code, with no layout file: one checkbox, one season spinner and one
 * count spinner for each subject of the activity's selected exam, then a mode spinner and a Start
 * button. The three per-subject lists are filled in the same order as choice.config.subjects, so
 * index i in each list belongs to subject i, and startExam depends on that pairing. Start writes
 * the chosen season and count back into each ticked ExamSection, makes a QuizPaper from it, and
 * adds up the questions to set the time limit.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.qualera.SelectExamActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The chosen exam's subjects: each with its season (or RANDOM/ALL) and number of questions,
 * compulsory ones always taken; then the mode and Start. Start builds the attempt into the view
 * model and opens the practice screen (DialogClickHandler2 0); without activation a dialog first
 * offers activation (DialogClickHandler2 1).
 */
public class ExamSubjectFragment extends BaseFragment {
    /**
     * The chosen entry is upper-cased to become the attempt's mode, so "Mock" gives "MOCK".
     */
    public static final String[] MODES = {"Practice", "Mock", "Study"};
    /**
     * Seconds allowed per question in a timed attempt, objective and theory.
     */
    public static final int OBJECTIVE_SECONDS = 60;
    public static final int THEORY_SECONDS = 180;

    /**
     * Set only when the host is a SelectExamActivity; for any other context onAttach passes it to
     * HostCheck.fail and this stays null.
     */
    public SelectExamActivity activity;
    public ExamChoice choice;
    /**
     * Index i here, in seasonSpinners and in countSpinners always refers to subject i of
     * choice.config.subjects.
     */
    public final ArrayList<CheckBox> subjectChecks = new ArrayList<CheckBox>();
    public final ArrayList<Spinner> seasonSpinners = new ArrayList<Spinner>();
    public final ArrayList<Spinner> countSpinners = new ArrayList<Spinner>();
    public Spinner modeSpinner;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectExamActivity) {
            activity = (SelectExamActivity) context;
        } else {
            HostCheck.fail(context);
        }
    }

    /**
     * Converts density-independent pixels to pixels for this screen and truncates the result, so
     * 16 dp at density 2.0 gives 32.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getHostContext();
        // The selection is read again each time the view is built, so the form follows the
        // activity's current exam.
        choice = activity.getSelection();
        // Clearing first keeps entries from an earlier view out of the lists; stale entries would
        // shift every index that startExam reads.
        subjectChecks.clear();
        seasonSpinners.clear();
        countSpinners.clear();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(dp(16), dp(8), dp(16), dp(16));
        for (ExamSection subject : choice.config.subjects) {
            CheckBox check = new CheckBox(context);
            check.setText(subject.subject);
            // Compulsory subjects are always taken.
            check.setChecked(subject.reverse);
            check.setEnabled(!subject.reverse);
            list.addView(check);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(dp(32), 0, 0, dp(8));
            Spinner season = new Spinner(context);
            season.setAdapter(UiUtils.createSpinnerAdapter(context, Arrays.asList(subject.topicNames), true));
            // indexOf gives -1 when the subject's default filter is not among topicNames, and max
            // turns that into the first entry.
            season.setSelection(Math.max(0, Arrays.asList(subject.topicNames).indexOf(subject.fallbackFilter)));
            row.addView(season, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            ArrayList<String> counts = new ArrayList<String>();
            // Preselects the count equal to the subject's size: counts {10, 20, 40} with size 20
            // selects index 1. If no count matches, the first one stays selected, and if several
            // match, the last one wins.
            int selected = 0;
            for (int i = 0; i < subject.counts.length; i++) {
                counts.add(subject.counts[i] + " Questions");
                if (subject.counts[i] == subject.size) {
                    selected = i;
                }
            }
            Spinner count = new Spinner(context);
            count.setAdapter(UiUtils.createSpinnerAdapter(context, counts, true));
            count.setSelection(selected);
            row.addView(count, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            list.addView(row);
            subjectChecks.add(check);
            seasonSpinners.add(season);
            countSpinners.add(count);
        }
        TextView modeLabel = new TextView(context);
        modeLabel.setText("Mode");
        modeLabel.setPadding(0, dp(8), 0, 0);
        list.addView(modeLabel);
        modeSpinner = new Spinner(context);
        modeSpinner.setAdapter(UiUtils.createSpinnerAdapter(context, Arrays.asList(MODES), true));
        list.addView(modeSpinner);
        Button start = new Button(context);
        start.setText("Start");
        start.setOnClickListener(new StartClick(this));
        list.addView(start);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar shows the exam's name and its type, "Objective" or "Theory".
        activity.updateToolbar(choice.name, choice.type, true);
    }

    /**
     * Builds the attempt from the ticked subjects and opens it.
     */
    public final void startExam() {
        ArrayList papers = new ArrayList();
        int questions = 0;
        ExamSection[] subjects = choice.config.subjects;
        for (int i = 0; i < subjects.length; i++) {
            // Unticked subjects are skipped, so their filter, count and entries keep whatever they
            // held before.
            if (!subjectChecks.get(i).isChecked()) {
                continue;
            }
            ExamSection subject = subjects[i];
            // These writes change the ExamSection objects inside choice.config itself, not copies
            // of them.
            subject.filter = subject.topicNames[seasonSpinners.get(i).getSelectedItemPosition()];
            subject.count = subject.counts[countSpinners.get(i).getSelectedItemPosition()];
            // Entries start empty each time, so nothing from an earlier attempt is carried into
            // the new QuizPaper.
            subject.entries = new ArrayList();
            QuizPaper paper = new QuizPaper(subject, true, true, false);
            papers.add(paper);
            // The total counts the questions the paper actually holds, not the number chosen in
            // the spinner.
            questions += paper.questions.size();
        }
        if (papers.isEmpty()) {
            UiUtils.showMessage(getHostContext(), "Select at least one subject.", "Start Exam");
            return;
        }
        String mode = MODES[modeSpinner.getSelectedItemPosition()].toUpperCase();
        // 40 objective questions give 40 × 60 = 2400 seconds; 10 theory questions give 10 × 180 =
        // 1800.
        int seconds = questions * (choice.config.objectiveType ? OBJECTIVE_SECONDS : THEORY_SECONDS);
        ExamAttempt attempt = new ExamAttempt(papers, seconds, mode, choice.contentName);
        attempt.label = com.qualera.db.UserTable.getInstance().name;
        // The attempt is stored before either path is taken, because both the direct path and the
        // dialog's Continue button open the practice screen through DialogClickHandler2 kind 0.
        activity.selectionViewModel.selectedExam.value = attempt;
        if (AppSettings.activated) {
            // When activated, the Continue handler is called directly, with no dialog, as if its
            // positive button had been pressed.
            new DialogClickHandler2(activity, (byte) 0).onClick(null, DialogInterface.BUTTON_POSITIVE);
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(getHostContext());
        builder.setTitle("Oops...");
        builder.setMessage(AppSettings.notActivatedText);
        builder.setPositiveButton("Continue", new DialogClickHandler2(activity, (byte) 0));
        builder.setNegativeButton("Activate", new DialogClickHandler2(activity, (byte) 1));
        builder.show();
    }

    /**
     * Static, so the listener holds only the fragment it is given and forwards each click to
     * startExam.
     */
    private static final class StartClick implements View.OnClickListener {
        private final ExamSubjectFragment fragment;

        StartClick(ExamSubjectFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.startExam();
        }
    }
}
