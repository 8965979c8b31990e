/*
 * Drives the challenge screen through Robolectric. Each test builds ChallengeActivity and lets its
 * round list load. It lays the RecyclerView out at a fixed size so the rows exist as child views,
 * then clicks the second row to open the round fragment, which it finds under the "ROUND" tag. It
 * then presses the fragment's action and subject-edit buttons and reads the latest dialog to see
 * which refusal or offer the compete checks produced, and whether an activity was started. Two
 * recursive helpers walk view trees to find the list and the picker's checkboxes.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.ChallengeRoundFragment;
import unnamed.RoundSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rounds of app/duc.txt are listed; compete runs the code's checks and, unactivated, offers activation. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeCompeteTest {

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * RecyclerView met in child order, or null when the subtree holds none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The challenge screen's round list once its rounds have loaded, laid out so its rows can be clicked. */
    static RecyclerView laidOutRounds(ChallengeActivity challenge) {
        // Waits through LauncherTest.idle before searching, so the rounds have loaded into the
        // list by the time it is found.
        LauncherTest.idle(2000);
        RecyclerView rounds = findList(challenge.getWindow().getDecorView());
        // Measuring with zero specs and laying out at 720 by 1600 makes the RecyclerView create
        // child views for its rows; without a layout, getChildAt would return null and no row
        // could be clicked.
        rounds.measure(0, 0);
        rounds.layout(0, 0, 720, 1600);
        return rounds;
    }

    @Test
    public void competeChecksSubjectsThenActivation() {
        // Loads the configuration before the activity is built; the whole test depends on the app
        // being unactivated, since that is what leads to the final activation offer.
        AppSettings.loadConfig();
        assertFalse(AppSettings.activated);
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        LauncherTest.idle(2000);
        RecyclerView rounds = findList(challenge.getWindow().getDecorView());
        assertNotNull(rounds);
        rounds.measure(0, 0);
        rounds.layout(0, 0, 720, 1600);
        // Exactly two rounds are expected; row index 1, the running round, is the one clicked
        // below.
        assertEquals(2, rounds.getAdapter().getItemCount());
        String texts = StartUpTest.texts(rounds);
        assertTrue(texts, texts.contains("Ended")); // Round One ended in 2024

        // Round Two is running (its timeline starts in 2023 and lasts ten years).
        rounds.getChildAt(1).performClick();
        // Gives the click's fragment transaction time to complete before the fragment is looked up
        // by its tag.
        LauncherTest.idle(1000);
        ChallengeRoundFragment round = (ChallengeRoundFragment) challenge.getSupportFragmentManager().findFragmentByTag("ROUND");
        assertNotNull(round);
        // The stored combination holds the compulsory subject and an empty slot: compete refuses it.
        round.actionButton.performClick();
        LauncherTest.idle(500);
        // The refusal is now the latest dialog, and its text must name the subject combination as
        // the problem.
        assertTrue(StartUpTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Subject Combination"));
        // No started activity proves the refusal stopped compete before any screen was launched.
        assertEquals(null, shadowOf(challenge).getNextStartedActivity());

        // Picking the second subject completes it; unactivated, compete offers activation instead.
        round.editSubjectButton.performClick();
        LauncherTest.idle(500);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<android.widget.CheckBox> boxes = new java.util.ArrayList<>();
        // Collects every CheckBox from the picker's view tree, then ticks only the one labelled
        // Mathematics and leaves the compulsory subject's box as it is.
        checkBoxes(picker.getWindow().getDecorView(), boxes);
        for (android.widget.CheckBox box : boxes) if (box.getText().toString().equals("Mathematics")) box.setChecked(true);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherTest.idle(1000);
        // Confirming with the positive button must store English Language then Mathematics, in
        // that order.
        assertEquals(java.util.Arrays.asList("English Language", "Mathematics"), round.currentRound.round.getSubjectList());
        round.actionButton.performClick();
        LauncherTest.idle(500);
        // With the combination now valid, the next check is activation: the latest dialog must
        // offer Activate, and clicking it must start ProActActivity.
        Dialog offer = ShadowDialog.getLatestDialog();
        String offered = StartUpTest.texts(offer.getWindow().getDecorView());
        assertTrue(offered, offered.contains("Activate"));
        View activate = LauncherTest.findByText(offer.getWindow().getDecorView(), "Activate");
        activate.performClick();
        LauncherTest.idle(500);
        Intent next = shadowOf(challenge).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ProActActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Unticking Mathematics leaves one subject where two are required; the picker must refuse,
     * keep the stored list unchanged, and offer Re-select.
     */
    @Test
    public void thePickerRefusesACombinationOfTheWrongSize() {
        AppSettings.loadConfig();
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        RecyclerView rounds = laidOutRounds(challenge);
        rounds.getChildAt(1).performClick();
        LauncherTest.idle(1000);
        ChallengeRoundFragment round = (ChallengeRoundFragment) challenge.getSupportFragmentManager().findFragmentByTag("ROUND");
        // Copies the stored list before editing; a plain reference would change along with any
        // in-place edit and so could not show that the refusal left the list untouched.
        java.util.List kept = new java.util.ArrayList(round.currentRound.round.getSubjectList());

        // Two subjects are needed; English Language alone (Mathematics unticked) is refused.
        round.editSubjectButton.performClick();
        LauncherTest.idle(500);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<android.widget.CheckBox> boxes = new java.util.ArrayList<>();
        checkBoxes(picker.getWindow().getDecorView(), boxes);
        for (android.widget.CheckBox box : boxes) if (box.getText().toString().equals("Mathematics")) box.setChecked(false);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherTest.idle(500);
        // The refusal replaces the picker as the latest dialog; its text gives the required and
        // selected counts, 2 and 1 here.
        Dialog refusal = ShadowDialog.getLatestDialog();
        String said = StartUpTest.texts(refusal.getWindow().getDecorView());
        assertTrue(said, said.contains("You must select 2 subjects. You selected 1."));
        assertEquals(kept, round.currentRound.round.getSubjectList());

        // Re-select opens the picker again.
        View reselect = LauncherTest.findByText(refusal.getWindow().getDecorView(), "Re-select");
        reselect.performClick();
        LauncherTest.idle(500);
        Dialog again = ShadowDialog.getLatestDialog();
        // Reference inequality shows that Re-select opened a new dialog rather than leaving the
        // refusal on top; the Mathematics entry in it shows the new dialog is the picker.
        assertTrue(again != refusal);
        assertNotNull(LauncherTest.findByText(again.getWindow().getDecorView(), "Mathematics"));
    }

    /** A round with no subjects stored yet opens its screen, and Compete Now runs its checks on it. */
    @Test
    public void aRoundWithNoSubjectsStoredOpensAndCompetes() {
        AppSettings.loadConfig();
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        RecyclerView rounds = laidOutRounds(challenge);
        // Round Two as read from round_table before any subject was chosen for it.
        ((RoundSession) challenge.getState().rounds.get(1)).round.subjects = "";
        rounds.getChildAt(1).performClick();
        LauncherTest.idle(1000);
        ChallengeRoundFragment round = (ChallengeRoundFragment) challenge.getSupportFragmentManager().findFragmentByTag("ROUND");
        assertNotNull(round);
        // An empty subject string shows as empty text, and the button still reads Compete Now
        // rather than being disabled or relabelled.
        assertEquals("", round.subjectsView.getText().toString());
        assertEquals("Compete Now", round.actionButton.getText().toString());

        // No subject slot is left blank, so the checks go on to activation, which this app lacks.
        round.actionButton.performClick();
        LauncherTest.idle(500);
        String offered = StartUpTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(offered, offered.contains("Activate"));
    }

    /**
     * Appends every CheckBox in the subtree to the list in depth-first order; unlike findList, it
     * does not stop at the first match.
     */
    static void checkBoxes(View view, java.util.List<android.widget.CheckBox> boxes) {
        if (view instanceof android.widget.CheckBox) boxes.add((android.widget.CheckBox) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkBoxes(((ViewGroup) view).getChildAt(i), boxes);
        }
    }
}
