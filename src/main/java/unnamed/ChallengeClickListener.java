/*
 * Handles clicks on a challenge round screen, choosing the branch by the action byte fixed at
 * construction. Action 0 opens the subject picker. Action 1 starts, posts or shows the scoreboard
 * for the round. Actions 2 and 3 request the round's result through AsyncRunner, with a
 * ResultObserver in mode 1 or 0. Any other action opens the picker only while the edit-subject
 * button is visible. Round state is read from the fragment's currentRound and challengeActivity at
 * click time, so the listener stores only the fragment and the byte.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatec.qualera.ChallengeActivity;
import com.gallatec.qualera.ChallengeScoreboardActivity;
import com.qualera.db.RoundTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChallengeClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and never changes after construction.
     */
    public final byte action;
    public final ChallengeRoundFragment screen;

    public ChallengeClickListener(ChallengeRoundFragment frag, byte i) {
        this.action = i;
        this.screen = frag;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                screen.showSubjectPicker();
                return;
            case 1: {
                RoundSession round = screen.currentRound;
                RoundTable roundObj = round.round;
                // An active round that is not yet submitted goes through the start checks below;
                // any other round is posted or routed to the scoreboard.
                boolean isActive = round.isActive();

                if (isActive && !roundObj.isSubmitted()) {
                    ChallengeActivity challengeAct = screen.challengeActivity;
                    challengeAct.getRoundIndex();
                    UserTable user = UserTable.getInstance();
                    List subjectList = screen.currentRound.round.getSubjectList();
                    // A round whose subjects are not stored yet has no list; it counts as empty.
                    Iterator it = (subjectList == null ? new ArrayList() : subjectList).iterator();
                    // Any null or empty subject clears this flag, while a list with no entries
                    // leaves it true.
                    boolean notEmpty = true;

                    while (it.hasNext()) {
                        String subject = (String)it.next();
                        if (subject != null && subject.length() != 0) {
                            continue;
                        }

                        notEmpty = false;
                        break;
                    }

                    // The checks run in order (subjects complete, product activated, device
                    // online), and the first one that fails shows its dialog and returns.
                    Context ctx;
                    if (!notEmpty) {
                        ctx = screen.getContext();
                        String msg = "Your subject combination is incomplete.";
                        DialogUtils.showAlert(ctx, msg, "Subject Combination");
                        return;
                    }

                    if (!AppSettings.activated) {
                        ctx = screen.getContext();
                        String msg = "You have not activated this product. The core features have been disabled.";
                        String title = "Oops...";
                        UiUtils.showDialogWithActions(ctx, msg, title, "Activate", new ChallengeActionListener(screen, (byte) 1), "Close");
                        return;
                    }

                    if (!NetworkUtils2.isOnline()) {
                        ctx = screen.getContext();
                        String msg = "No access to the internet.";
                        UiUtils.showMessageWithButton(ctx, msg, "Compete Now");
                        return;
                    }

                    // With a valid username the challenge starts at once; otherwise the screen
                    // shows loading, and an ApiClient built with code 13 fetches, with
                    // ChallengeStartListener mode 0 taking the reply.
                    boolean hasUsername = user.isUsernameValid();
                    if (hasUsername) {
                        screen.startChallenge();
                    } else {
                        screen.setLoading(true);
                        ApiClient api = new ApiClient((byte) 13);
                        ChallengeStartListener listener = new ChallengeStartListener(screen, (byte) 0);
                        api.fetch(listener);
                    }
                    break;
                }
                // Reached by a round that is inactive or already submitted: a submitted round that
                // is not expiring and not yet posted goes to startRound, and every other case
                // shows or refuses the scoreboard.
                boolean expiring = screen.currentRound.isExpiring();
                if (!expiring && roundObj.isSubmitted() && !roundObj.posted) {
                    screen.setLoading(true);
                    ChallengeActivity challengeAct1 = screen.challengeActivity;
                    challengeAct1.startRound(new ChallengeActionListener(screen, (byte) 0));
                } else {
                    int roundIdx = screen.challengeActivity.getRoundIndex();
                    if (!screen.currentRound.isExpiring()) {
                        Context ctx1 = screen.getContext();
                        // The time in the message is the end time plus 1800 seconds on a 12-hour
                        // clock, so an end of 14:00 reads 02:30 PM.
                        String endTime = screen.currentRound.getEndTime().plusSeconds(1800).toString("hh:mm a");
                        String msg1 = String.format("You cannot view scoreboard until after " + endTime);
                        DialogUtils.showAlert(ctx1, msg1, "Scoreboard");
                    } else {
                        Intent intent = new Intent(screen.getContext(), ChallengeScoreboardActivity.class);
                        // The scoreboard activity receives the round index under the extra
                        // "round".
                        intent.putExtra("round", roundIdx);
                        screen.startActivity(intent);
                    }
                }
                break;
            } case 2: {
                // The round's resultId is fetched off the current call, and a TableResultConsumer
                // hands the result to ResultObserver mode 1.
                long resultId = screen.currentRound.round.resultId;
                ResultObserver observerMin = new ResultObserver(screen, (byte) 1);
                ResultRequest retrieval = new ResultRequest(resultId);
                TableResultConsumer observer = new TableResultConsumer(observerMin, (byte) 0);
                AsyncRunner.run(retrieval, observer);
                break;
            } case 3: {
                UserTable.getInstance();
                RoundSession round1 = screen.currentRound;
                RoundTable roundObj1 = round1.round;
                // A correction needs an expiring round that was started and has every subject
                // filled. A round that is not expiring does nothing, and an expiring round that
                // fails either other check gets the message below.
                boolean isExpiring = round1.isExpiring();

                if (isExpiring) {
                    RoundSession round2 = screen.currentRound;
                    boolean started = round2.isExpiring();

                    if (started) {
                        RoundTable roundObj2 = round2.round;
                        boolean isProgress = roundObj2.started;
                        if (isProgress) {
                            Iterator it1 = ((List) roundObj2.getSubjectList()).iterator();
                            boolean empty = false;

                            while (it1.hasNext()) {
                                String item = (String)it1.next();
                                // A null or empty subject sets empty, which blocks the correction.
                                if (item != null && item.length() != 0) {
                                    continue;
                                }

                                empty = true;
                                break;
                            }

                            if (!empty) {
                                long resultId = roundObj1.resultId;
                                ResultObserver observerMax = new ResultObserver(screen, (byte) 0);
                                ResultRequest retrieval1 = new ResultRequest(resultId);
                                TableResultConsumer observer1 = new TableResultConsumer(observerMax, (byte) 0);
                                AsyncRunner.run(retrieval1, observer1);
                                // Leaving the switch here skips the refusal message.
                                break;
                            }
                        }
                    }
                    Context ctx2 = screen.getContext();
                    UiUtils.showMessageWithButton(ctx2, "You cannot view correction because you did not compete in this round.", "Correction");
                }
                break;
            } default:
                View btn = screen.editSubjectButton;
                // Other actions open the picker only while the edit button is visible, so hiding
                // the button blocks editing.
                if (btn.getVisibility() == View.VISIBLE) {
                    screen.showSubjectPicker();
                }
        }
    }
}
