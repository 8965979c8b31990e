/*
 * Exercises plan creation through two dialogs: a subject picker titled Select Subject, then Create
 * Study Plan, each confirmed with its positive button. setUp loads the config, drops the cached
 * course and blanks the stored timetable and subjects, so no plan exists and the screen shows the
 * picker by itself when it opens. The first test reads the kept plan back as JSON from
 * __usertimetable__. The second moves the end date to today, then unticks every weekday, expecting
 * a validation message in a BaseDialog each time and no plan stored.
 */
package com.gallatec.qualera;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.ncee.R;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A study plan made from the chosen subjects and days is kept and shown in the calendar. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {

    @Before
    public void setUp() {
        AppSettings.loadConfig();
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("__usertimetable__", "");
        PreferenceStore.getInstance().putString("_classroom_subjects_", "");
    }

    static AlertDialog dialogTitled(String title) {
        // Idling first lets a dialog opened by posted work appear; the latest dialog must then be
        // an AlertDialog showing the title text.
        LauncherTest.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog instanceof AlertDialog);
        assertNotNull("not the " + title + " dialog", LauncherTest.findByText(dialog.getWindow().getDecorView(), title));
        return (AlertDialog) dialog;
    }

    static void press(AlertDialog dialog) {
        // The idle after the click lets whatever the button starts run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherTest.idle(500);
    }

    /** Picks Mathematics in the plan's subject picker and returns the plan dialog. */
    static AlertDialog createDialog(StudyPlanActivity screen, boolean fromButton) {
        // With fromButton true the create button opens the picker; with false the caller relies on
        // the picker already showing.
        if (fromButton) screen.findViewById(R.id.createButton).performClick();
        AlertDialog subjects = dialogTitled("Select Subject");
        CheckBox mathematics = (CheckBox) LauncherTest.findByText(subjects.getWindow().getDecorView(), "Mathematics");
        // A click toggles the box, so it is clicked only when unticked; a box already ticked would
        // otherwise be cleared.
        if (!mathematics.isChecked()) mathematics.performClick();
        press(subjects);
        return dialogTitled("Create Study Plan");
    }

    @Test
    public void creatingAPlanKeepsItAndShowsTodaysTasks() throws Exception {
        StudyPlanActivity screen = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        press(createDialog(screen, false));
        ClassroomTest.waitUntil(() -> screen.studyPlan != null);

        // Gson gives null for an empty stored string, which the next check reports as no plan.
        List<Map> days = new Gson().fromJson(PreferenceStore.getInstance().getString("__usertimetable__"), List.class);
        assertNotNull("no plan kept", days);
        // The sample class is small: its materials and test all fall on the first day, today (shown below).
        List<Map> tasks = (List<Map>) days.get(0).get("tasks");
        assertEquals("Mathematics", tasks.get(0).get("subject"));
        assertEquals("mth_quadratic_equations", tasks.get(0).get("material_code"));
        ClassroomTest.waitUntil(() -> screen.eventDurationView.getText().toString().startsWith("Estimated Study Time: "));
        assertTrue(screen.eventDurationView.getText().toString(), screen.eventDurationView.getText().toString().startsWith("Estimated Study Time: "));
        assertTrue(((ViewGroup) screen.findViewById(R.id.tasksContainerView)).getChildCount() > 0);
    }

    @Test
    public void aPlanNeedsThreeDaysAndAStudyDay() throws Exception {
        StudyPlanActivity screen = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        AlertDialog plan = createDialog(screen, false);
        // The end date is picked as today, so the plan would span one day.
        View root = plan.getWindow().getDecorView();
        // The end-date field is found by its default text, 60 days from today as "MMMM d, yyyy",
        // so changing that default breaks the lookup.
        TextView end = (TextView) LauncherTest.findByText(root, DateTime.now().plusDays(60).toString("MMMM d, yyyy"));
        end.performClick();
        LauncherTest.idle(300);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DateTime today = DateTime.now();
        // Joda months run 1 to 12 while the picker's run 0 to 11, hence the -1; Joda's 3 becomes
        // the picker's 2.
        picker.updateDate(today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherTest.idle(300);
        press(plan);
        assertEquals("You cannot generate time table that span less than 3 days", message());

        // The first plan dialog has closed, so the second is opened with the create button.
        plan = createDialog(screen, true);
        for (String day : new String[] {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            ((CheckBox) LauncherTest.findByText(plan.getWindow().getDecorView(), day)).setChecked(false);
        }
        press(plan);
        assertEquals("You did not select any day in a week.", message());
        // Neither refused attempt stored a plan.
        assertEquals("", PreferenceStore.getInstance().getString("__usertimetable__"));
    }

    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no message shown", dialog instanceof BaseDialog);
        // String.valueOf turns a null message into "null", so a missing message fails the caller's
        // equality check.
        return String.valueOf(((BaseDialog) dialog).message);
    }
}
