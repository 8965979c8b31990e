/*
 * Shows one round of a challenge: a countdown or time-left line, the chosen subjects, an action
 * button, and a result summary once the round is submitted or expiring. The host ChallengeActivity
 * supplies the shared state and the one-based round number, and onViewCreated picks the matching
 * RoundSession and draws it. The roundTimer built in onCreateView polls while the fragment is
 * resumed, and polling stops on pause, on view destruction, or once the round is expiring. Every
 * button routes through ChallengeClickListener with its own byte code, and startChallenge posts
 * the round and its subjects behind a loading dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ChallengeActivity;
import com.qualera.db.RoundTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Seconds;

public class ChallengeRoundFragment extends BaseFragment {


    public TextView countDownView;
    public ChallengeActivity challengeActivity;
    public RoundButton actionButton;
    public TextView resultView;
    public RoundSession currentRound;
    public ViewGroup subjectContainer;
    public RoundButton editSubjectButton;
    public TextView subjectsView;
    public RoundButton correctionButton;
    public RoundButton detailResultButton;
    public ViewGroup resultContainer;
    public SettingsHolder roundTimer;
    public AppDialog loadingDialog = null;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a ChallengeActivity; any other host throws
        // ClassCastException here.
        this.challengeActivity = (ChallengeActivity) context;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_challenge_round, container, false);

        countDownView = view.findViewById(R.id.count_down_view);
        subjectContainer = view.findViewById(R.id.subject_container);
        subjectsView = view.findViewById(R.id.subjects_view);
        editSubjectButton = view.findViewById(R.id.edit_subject_btn);
        resultContainer = view.findViewById(R.id.result_container);
        resultView = view.findViewById(R.id.result_view);
        detailResultButton = view.findViewById(R.id.detail_result_btn);
        correctionButton = view.findViewById(R.id.correction_btn);
        actionButton = view.findViewById(R.id.action_button);

        // One listener class serves every button, and the byte tells it which one fired: 0 is the
        // edit-subjects button, 1 the action button, 2 detail results, 3 correction, and 4 the
        // subject container.
        editSubjectButton.setOnClickListener(new ChallengeClickListener(this, (byte) 0));
        actionButton.setOnClickListener(new ChallengeClickListener(this, (byte) 1));
        detailResultButton.setOnClickListener(new ChallengeClickListener(this, (byte) 2));
        correctionButton.setOnClickListener(new ChallengeClickListener(this, (byte) 3));
        // The timer is created idle here; onResume starts its polling.
        roundTimer = new SettingsHolder(new AnimationStepRunnable(this, (byte) 0));
        subjectContainer.setOnClickListener(new ChallengeClickListener(this, (byte) 4));
        return view;

    }


    @Override
    public final void onPause() {
        if (roundTimer != null) {
            // Polling stops whenever the fragment leaves the foreground, so the timer does not
            // tick while it is hidden.
            roundTimer.setPolling(false);
        }
        super.onPause();


    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // refreshView writes the result summary only while resultView is empty, so clearing it
        // here lets the summary be written again next time.
        resultView.setText("");
        roundTimer.setPolling(false);

    }

    @Override
    public final void onResume() {

        super.onResume();
        roundTimer.setPolling(true);

        String mTitle = AppSettings.replacePlaceholders("[ExamName] Challenge" );
        // The header subtitle uses the activity's round number as is, so round 1 shows as "Round
        // 1".
        challengeActivity.setHeader(mTitle, "Round " + challengeActivity.getRound());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // With no activity state there is no round to show; the view stays unfilled and
        // currentRound stays null.
        if (challengeActivity.getState() == null) return;
        int round = challengeActivity.getRound();

        // getRound is one-based, so round 1 maps to index 0 of rounds.
        currentRound = (RoundSession) challengeActivity.getState().rounds.get(round - 1);
        updateSubjects();
        refreshView();
    }
    public final void showSubjectPicker(){
        RoundConfig config = challengeActivity.getState();
        RoundTable table = currentRound.round;
        // Once the round has started its subjects are locked, and the picker does not open.
        if (table.started) return;
        MultiSelectDialog dialog = new MultiSelectDialog(
                getContext(),
                "Subject Combination",
                config.subjects,
                new ActivationHandle(this, table, false)
        );
        dialog.emptyText = "subjects";
        dialog.previouslySelected = table.getSubjectList();
        dialog.selectedItems = config.comSubjects;
        dialog.selectedIndex = config.no_subjects;
        dialog.show();
    }
    public final void setLoading(boolean show) {
        if (show) {
            // Any open dialog is dismissed first, so repeated calls never stack two loading
            // dialogs. Hiding also clears the field, so a second hide does nothing.
            if (loadingDialog != null) loadingDialog.dismiss();
            loadingDialog = UiUtils.showLoadingDialog(getContext());
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

        }
    }
    public final void updateSubjects() {
        RoundTable round = currentRound.round;
        RoundConfig config = challengeActivity.getState();
        // The container height is a 100 dp base plus 20 dp per subject, converted to pixels with
        // the screen density. For example, 4 subjects at density 2.0 give (4*20+100)*2 = 360 px.
        float heightDp = config.no_subjects * 20 + 100;
        float densityHeightPx = DialogUtils.getDensity() * heightDp;
        int h2 = (int) densityHeightPx;
        ViewGroup.LayoutParams params = subjectContainer.getLayoutParams();
        params.height = h2;
        subjectContainer.setLayoutParams(params);

        Gson gson = new Gson();
        List subjects = new ArrayList<>();
        try {
            // round.subjects is parsed as a JSON array into a raw list. A parse error leaves the
            // empty list in place, and a null result is replaced just below.
            subjects = gson.fromJson(round.subjects, subjects.getClass());
        } catch (Exception e) {
            // unparsable subjects leave the list empty
        }
        if (subjects == null) subjects = new ArrayList<>();
        int size = subjects.size();
        // Null or blank entries show as "Not Set", so each slot keeps its own line; for example,
        // ["Math", ""] displays "Math" and "Not Set".
        for (int i = 0; i < size; i++) {
            String subject = (String) subjects.get(i);
            if (subject == null || subject.length() == 0) {
                subject = "Not Set";
            }
            subjects.set(i, subject);
        }
        subjectsView.setText(
                ListUtils.join("\n", subjects)
        );
        // The edit button shows only when no_subjects exceeds the size of comSubjects, the round
        // is neither submitted nor started, and its end time is still in the future.
        if (config.no_subjects > config.comSubjects.size()
                && !round.isSubmitted()
                && !round.started
                && DateTime.now().getMillis() < currentRound.getEndTime().getMillis()
        ) editSubjectButton.setVisibility(View.VISIBLE);
        else editSubjectButton.setVisibility(View.GONE);
    }
    public final void startChallenge(){
        int round = challengeActivity.getRound();

        UserTable.getInstance();
        RoundTable table = currentRound.round;
        setLoading(true);
        ApiClient client = new ApiClient((byte) 13);
        List<String> subjects = table.getSubjectList();
        ActionModeListener callback = new ActionModeListener(this, table, (byte) 16);
        HashMap<String, Object> data = new HashMap<>();
        // The request body carries the one-based round number and the round's subject list under
        // the keys "round" and "subjects".
        data.put("round", round);
        data.put("subjects", subjects);
        client.post("challenge_start", data, callback);
    }

    public final void refreshView() {
        RoundTable round = currentRound.round;
        RoundConfig config = challengeActivity.getState();
        // Before the round starts, the edit button shows whenever more subjects are needed;
        // otherwise the same test as updateSubjects decides.
        if (config.no_subjects > config.comSubjects.size()
                && currentRound.isBeforeStart()
        ) editSubjectButton.setVisibility(View.VISIBLE);
        else {
            RoundConfig config2 = challengeActivity.getState();
            if (config2.no_subjects > config2.comSubjects.size()
                    && !round.isSubmitted()
                    && !round.started
                    && DateTime.now().getMillis() < currentRound.getEndTime().getMillis()
            ) editSubjectButton.setVisibility(View.VISIBLE);
            else editSubjectButton.setVisibility(View.GONE);
        }

        String countDown = "";
        RoundSession round1 = currentRound;
        if (round1.isBeforeStart()) {

            // The time until start is split into whole days and the remaining seconds. For
            // example, 90061 s gives 1 day and 3661 s, shown as "1 Day" followed by the formatted
            // remainder; the plural "s" is added only when there is more than one day.
            Duration duration = new Duration(DateTime.now(), currentRound.getStartTime());
            int totalSeconds = (int) duration.getStandardSeconds();
            int days = (int) duration.getStandardDays();
            totalSeconds -= days * 86400;
            String timePart = ListUtils.formatTime(ListUtils.splitTime(totalSeconds));
            String dayPart = days > 0
                    ? StringUtil.joinWith(StringBuilders.newBuilderWithIntAndStrings(days, "", " Day"), days > 1 ? "s" : "", ", ") : "";
            // The trim drops stray spaces at either end of the joined day and time parts, such as
            // when there is no day part.
            countDown = StringUtil.join("Compete in ", dayPart.concat(timePart).trim(), " ");

        } else if (round1.isActive()) {
            countDown = "On Going";
            Seconds secondsTime = Seconds.secondsBetween(currentRound.getStartTime(), DateTime.now());
            // Time left is durationSeconds minus the seconds since start, floored at 0 so a late
            // refresh never shows a negative value. For example, a duration of 3600 with 4000 s
            // elapsed shows 0.
            int diff = round1.durationSeconds - secondsTime.getSeconds();

            diff = Math.max(0, diff);
            String remainingTime = ListUtils.formatTime(ListUtils.splitTime(diff));
            countDown += ("\nTime Left: ").concat(remainingTime);

        } else {
            DateTime endTime = currentRound.getEndTime();
            // An expiring round shows only its end time. Otherwise a second line gives the
            // scoreboard time 30 minutes after the end, so an end at 02:00 PM shows 02:30 PM.
            if (round1.isExpiring()) {
                countDown = "Ended on " + endTime.toString("MMM dd, yyyy hh:mm a");
            } else {
                countDown = "Ended on " + endTime.toString("MMM dd, yyyy hh:mm a");
                DateTime blocked = endTime.plusSeconds(60 * 30);
                countDown = StringBuilders.newBuilderWithString(countDown, "\nView scoreboard after ")
                        .append(blocked.toString("hh:mm a"))
                        .toString();
            }

        }

        countDownView.setText(countDown);

        String action = "";
        RoundSession round2 = currentRound;
        RoundTable table = round2.round;
        // The action label is empty before start and "Compete Now" while the round is active and
        // unsubmitted. Otherwise it is "View Scoreboard", replaced by "Submit Result" when the
        // round is not expiring and was submitted but not posted.
        if (round2.isBeforeStart()) {
        } else if (!round2.isActive() || table.isSubmitted()) {
            action = "View Scoreboard";
            if (!round2.isExpiring()) {
                if (table.isSubmitted() && !table.posted) {
                    action = "Submit Result";
                }
            }


        } else action = "Compete Now";
        actionButton.setText(action);
        // The button is hidden before start, which matches its empty label.
        if (currentRound.isBeforeStart()) {
            actionButton.setVisibility(View.GONE);
        } else actionButton.setVisibility(View.VISIBLE);

        RoundTable round3 = currentRound.round;
        boolean showResultContainer = false;
        if (round3.isSubmitted() || currentRound.isExpiring()) {
            resultContainer.setVisibility(View.VISIBLE);
            // The summary is built only while resultView is empty, so repeated timer refreshes
            // keep the first text written.
            showResultContainer = resultView.getText().length() == 0;
            if (showResultContainer) {
                List<String> subjects = round3.getSubjectList();
                if (subjects == null) subjects = new ArrayList<>();
                double percentage = 0;
                // The aggregate scales the score to 100 per subject. For example, 3 subjects with
                // a score of 120 out of 300 give 100*3*120/300 = 120 out of 300. A total mark of
                // zero or less leaves the aggregate at 0 and avoids dividing by zero.
                if (!(round3.totalMark <= 0)) {
                    percentage = ((double) 100 * subjects.size() * round3.totalScore) / round3.totalMark;
                }

                String msg = String.format("Score: %.0f/%.0f\nAggregate: %.0f/%.0f\nTime Spent: %s", round3.totalScore, round3.totalMark, percentage, 100d * subjects.size(), ListUtils.formatTime(ListUtils.splitTime(round3.totalTimeSpent)));
                resultView.setText(msg);
            }


        } else resultContainer.setVisibility(View.GONE);

        detailResultButton.setVisibility(round3.isSubmitted() ? View.VISIBLE : View.GONE);

        boolean showCorrection = false;
        RoundSession session = currentRound;
        // Correction is offered only for a started, expiring round whose subject slots are all
        // filled; a single null or blank slot hides it.
        if (session.isExpiring() && session.round.started) {
            RoundTable round4 = session.round;
            showCorrection = true;

            for (String om : (List<String>) round4.getSubjectList()) {
                if (om == null || om.length() == 0) {
                    showCorrection = false;
                    break;
                }
            }
        }

        if (showCorrection) correctionButton.setVisibility(View.VISIBLE);
        else correctionButton.setVisibility(View.GONE);

        if (showResultContainer) {
            resultContainer.invalidate();
        }
        if (currentRound.isExpiring()) {
            // An expiring round's display no longer counts down, so the periodic refreshes stop
            // here.
            roundTimer.setPolling(false);
        }

    }
}
