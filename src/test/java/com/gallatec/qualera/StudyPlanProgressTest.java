/*
 * Follows one study-plan task from pending to completed. setUp loads the config, drops the cached
 * course, blanks the stored timetable, classroom subjects and lecture state, forgets past study
 * and marks two lecture files as downloaded, so the plan is built from a known class. The test
 * builds a plan with StudyPlanTest's helpers, opens the first task's material in the classroom
 * screen and waits for it to reach 100 percent. It then reopens the plan, checks the task reads
 * Completed, and prints the plan, reading the table from the print dialog's WebView.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gallatec.ncee.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.CourseDataLoader;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A task studied from the plan shows as done, and the plan prints as a table. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanProgressTest {

    @Before
    public void setUp() throws Exception {
        AppSettings.loadConfig();
        // Clearing the cached course makes the plan read the class afresh after the downloads
        // below are set up.
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("__usertimetable__", "");
        PreferenceStore.getInstance().putString("_classroom_subjects_", "");
        PreferenceStore.getInstance().putString("lecture_state_data", "");
        LectureMaterialTest.forgetStudy();
        LectureMaterialTest.downloaded("quadratic_equations.lem", "completing_the_square.lem");
    }

    static ViewGroup firstTask(StudyPlanActivity screen) throws Exception {
        ViewGroup tasks = screen.findViewById(R.id.tasksContainerView);
        // Tasks fill in after the plan loads, so this waits for at least one child before taking
        // the first.
        ClassroomTest.waitUntil(() -> tasks.getChildCount() > 0);
        return (ViewGroup) tasks.getChildAt(0);
    }

    @Test
    public void aStudiedTaskIsDoneAndThePlanPrints() throws Exception {
        StudyPlanActivity screen = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        // false skips the create button and relies on the subject picker the screen shows by
        // itself on opening.
        StudyPlanTest.press(StudyPlanTest.createDialog(screen, false));
        ClassroomTest.waitUntil(() -> screen.studyPlan != null);
        ViewGroup task = firstTask(screen);
        assertTrue(StartUpTest.texts(task), StartUpTest.texts(task).contains("Pending"));

        // Tapping today's first task opens its material in the class; reading it records it complete.
        task.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertNotNull("task did not open its material", open);
        // The task passes its material code in the "material" extra.
        assertEquals("mth_quadratic_equations", open.getStringExtra("material"));
        // Building the classroom screen from the task's intent is what records the reading.
        Robolectric.buildActivity(ClassroomSubjectActivity.class, open).setup();
        ClassroomTest.waitUntil(() -> LectureMaterialTest.completion("mth_quadratic_equations") == 100);

        // Back in the plan, the task is marked done.
        StudyPlanActivity again = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        ViewGroup tasks = again.findViewById(R.id.tasksContainerView);
        ClassroomTest.waitUntil(() -> StartUpTest.texts(tasks).contains("Completed"));
        assertTrue(StartUpTest.texts(firstTask(again)), StartUpTest.texts(firstTask(again)).contains("Completed"));

        // Print shows the plan as a table: today's row, its tasks, time and status (one task left).
        shadowOf(again).clickMenuItem(R.id.printMenu);
        LauncherTest.idle(500);
        Dialog printed = ShadowDialog.getLatestDialog();
        assertNotNull(LauncherTest.findByText(printed.getWindow().getDecorView(), "Study Plan"));
        WebView page = printed.findViewById(R.id.webview);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Row 1 carries today's date as weekday name, two-digit day, month name and four-digit
        // year.
        assertTrue(html, html.contains("<td>1</td><td>" + DateTime.now().toString("EEEE dd, MMMM yyyy") + "</td>"));
        assertTrue(html, html.contains("<li>Web Doc: ") && html.contains("<li>Test: "));
        // A task with 10 minutes is still Pending, so the plan is not all done.
        assertTrue(html, html.contains("<td>10 min</td><td>Pending</td></tr>"));
    }
}
