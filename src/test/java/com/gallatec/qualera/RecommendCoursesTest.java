/*
 * Drives the course recommender. open reaches RecommendCoursesActivity through the career menu
 * entry; pickOLevels and tick fill the form's pickers through their dialogs; recommend presses
 * Recommend, captures every text on the result page and goes back. The O-level choices are kept in
 * recommendData.overlays as a LinkedHashMap of subject to grade, whose order and contents the
 * tests check. The tests also check which courses a set of UTME subjects and a competitiveness
 * choice bring up from the app's course data.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BaseDialog;
import unnamed.InputFragment;
import unnamed.RecommendCoursesFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The learner's O-level results are picked in the recommender's form, and "recommend" lists the courses the
 * choices meet. */
@RunWith(RobolectricTestRunner.class)
public class RecommendCoursesTest {

    static RecommendCoursesActivity open() {
        // Follows the career menu to the entry with this label and checks that it leads to the
        // recommender.
        Intent next = CareerTest.openEntry(R.string.recommend_courses_menu);
        assertEquals(RecommendCoursesActivity.class.getName(), next.getComponent().getClassName());
        RecommendCoursesActivity screen = Robolectric.buildActivity(RecommendCoursesActivity.class, next).setup().get();
        LauncherTest.idle(300);
        return screen;
    }

    /**
     * Collects every Spinner under view depth first, so their order follows the dialog's layout.
     */
    static void spinners(View view, List<Spinner> found) {
        if (view instanceof Spinner) found.add((Spinner) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) spinners(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Opens the O-level picker, fills one row per subject with grade B and presses Okay. */
    static BaseDialog pickOLevels(RecommendCoursesFragment form, String... subjects) {
        // Item 0 of the form is the O-level picker.
        form.itemContainer.getChildAt(0).findViewById(R.id.select_btn).performClick();
        LauncherTest.idle(300);
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        List<Spinner> rows = new ArrayList<>();
        spinners(dialog.getWindow().getDecorView(), rows);
        // The 18 spinners are 9 subject rows, each with a subject and a grade; subject i fills
        // spinners 2i and 2i+1, so the third subject uses spinners 4 and 5, and rows past the
        // given subjects stay as they are.
        assertEquals(18, rows.size());
        for (int i = 0; i < subjects.length; i++) {
            CareerTest.choose(rows.get(2 * i), subjects[i]);
            CareerTest.choose(rows.get(2 * i + 1), "B");
        }
        // Okay is pressed whether or not enough subjects were given; the tests check the dialog's
        // state afterwards.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        LauncherTest.idle(300);
        return dialog;
    }

    @Test
    public void chosenOLevelsAreKeptAndRecommendOpensTheResults() {
        RecommendCoursesActivity screen = open();
        RecommendCoursesFragment form = screen.resultFragment;
        BaseDialog dialog = pickOLevels(form, "English Language", "Mathematics", "Physics", "Chemistry", "Biology");
        // Five distinct subjects are accepted, so the dialog closes.
        assertTrue(!dialog.isShowing());
        LinkedHashMap grades = (LinkedHashMap) screen.recommendData.overlays;
        // The map keeps the order in which the subjects were picked.
        assertEquals("[English Language, Mathematics, Physics, Chemistry, Biology]", grades.keySet().toString());
        assertEquals("B", grades.get("Physics"));
        // The form's item now summarises each choice as subject: grade.
        assertNotNull(LauncherTest.findByText(form.itemContainer, "Physics: B"));

        form.recommendButton.performClick();
        LauncherTest.idle(500);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertTrue(String.valueOf(shown), shown instanceof InputFragment);
        // pageState 2 goes with the InputFragment shown after Recommend.
        assertEquals(2, screen.pageState);
    }

    /** Ticks exactly the labels in the checklist of the form's item-th picker and presses Okay. */
    static void tick(RecommendCoursesFragment form, int item, String... labels) {
        form.itemContainer.getChildAt(item).findViewById(R.id.select_btn).performClick();
        LauncherTest.idle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<CheckBox> boxes = new ArrayList<>();
        ChallengeCompeteTest.checkBoxes(dialog.getWindow().getDecorView(), boxes);
        // Every box is set either on or off, so earlier ticks in this picker are cleared and only
        // the given labels stay ticked.
        for (CheckBox box : boxes) box.setChecked(Arrays.asList(labels).contains(box.getText().toString()));
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        LauncherTest.idle(300);
    }

    static void texts(View view, StringBuilder out) {
        // Each TextView's text is followed by a bar, so a result page with a course title and its
        // institutions reads course|institutions|.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Presses Recommend, reads the result page and goes back to the choices. */
    static String recommend(RecommendCoursesActivity screen) {
        screen.resultFragment.recommendButton.performClick();
        LauncherTest.idle(500);
        StringBuilder shown = new StringBuilder();
        texts(screen.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView(), shown);
        // Going back returns to the form, so the next tick and recommend start from the same
        // choices.
        screen.onBackPressed();
        LauncherTest.idle(500);
        return shown.toString();
    }

    @Test
    public void recommendListsTheCoursesTheChoicesMeet() {
        RecommendCoursesActivity screen = open();
        pickOLevels(screen.resultFragment, "English Language", "Mathematics", "Physics", "Chemistry", "Biology");
        // Computer Science wants Mathematics in UTME.
        tick(screen.resultFragment, 1, "Physics", "Chemistry", "Biology");
        // The institutions offering one course are joined by a newline within a single text.
        assertEquals("Medicine and Surgery|University of Lagos, LAGOS\nUniversity of Ibadan, OYO|", recommend(screen));
        // Medicine wants Biology in UTME; the institute wants three O-level credits of Physics, Chemistry, Economics
        // and Computer Studies.
        tick(screen.resultFragment, 1, "Mathematics", "Physics", "Chemistry");
        assertEquals("Computer Science|University of Lagos, LAGOS\nYaba College of Technology, LAGOS|"
                + "Mathematics/Physics|Federal College of Education, Zaria, KADUNA|", recommend(screen));
        // Each of those courses is more competitive than Very Low.
        tick(screen.resultFragment, 6, "Very Low");
        assertEquals("No course matches your choices.|", recommend(screen));
    }

    @Test
    public void fewerThanFiveOLevelsAreRefused() {
        RecommendCoursesActivity screen = open();
        BaseDialog dialog = pickOLevels(screen.resultFragment, "English Language", "Mathematics", "Physics", "Chemistry");
        assertTrue(dialog.isShowing());
        LinkedHashMap grades = (LinkedHashMap) screen.recommendData.overlays;
        // Refused picks leave the map as it was: it still holds English Language with grade A, and
        // none of the four subjects chosen here.
        assertEquals("{English Language=A}", grades.toString());
    }

    /** One subject picked in five slots is not five subjects: the picker stays open and nothing is stored. */
    @Test
    public void oneSubjectInFiveSlotsIsRefused() {
        RecommendCoursesActivity screen = open();
        BaseDialog dialog = pickOLevels(screen.resultFragment, "Mathematics", "Mathematics", "Mathematics", "Mathematics", "Mathematics");
        // Repeated picks count once, so five slots holding one subject fall short of five
        // subjects.
        assertTrue(dialog.isShowing());
        assertEquals("{English Language=A}", screen.recommendData.overlays.toString());
    }
}
