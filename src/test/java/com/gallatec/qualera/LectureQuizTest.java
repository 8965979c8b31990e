/*
 * Tests the classroom's progress dialogs and the lecture test's lock. It starts from the same
 * reset as LectureMaterialTest and opens materials through that class's helpers. Menu items are
 * clicked through the activity's shadow, and each BaseDialog that appears is checked through its
 * title and message fields. After one material is viewed, the single-material report and the
 * subject report both show what was studied, while the test material refuses to start without
 * activation.
 */
package com.gallatec.qualera;

import android.view.View;

import com.gallatec.ncee.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A class's progress reports, and the lecture test's start (locked while the app is not activated). */
@RunWith(RobolectricTestRunner.class)
public class LectureQuizTest {

    /**
     * Same reset as LectureMaterialTest.setUp, so neither class depends on the other's leftovers.
     */
    @Before
    public void setUp() {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("lecture_state_data", "");
        ClassroomTest.deleteTree(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture"));
        LectureMaterialTest.forgetStudy();
    }

    /**
     * Polls until the most recently shown dialog is a BaseDialog, then returns it. Because it
     * returns the latest one, a dismissed dialog is still returned until a newer one is shown.
     */
    static BaseDialog latestDialog() throws InterruptedException {
        ClassroomTest.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    @Test
    public void progressReportsShowWhatWasStudied() throws Exception {
        LectureMaterialTest.downloaded("quadratic_equations.lem", "completing_the_square.lem");
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");
        ClassroomTest.waitUntil(() -> LectureMaterialTest.completion("mth_quadratic_equations") == 100);

        // clickMenuItem fires the activity's options-menu handler with this item id.
        shadowOf(screen).clickMenuItem(R.id.progressReportMenu);
        BaseDialog report = latestDialog();
        assertEquals("Quadratic Equations", String.valueOf(report.title));
        // One opening of the material gives 100% completion and a view count of 1.
        assertTrue(String.valueOf(report.message), String.valueOf(report.message).startsWith("Completion: 100%\nView Count: 1\n"));
        // The first dialog is dismissed before the next report is requested.
        report.dismiss();

        shadowOf(screen).clickMenuItem(R.id.detailedReportMenu);
        // Without this wait, latestDialog could return the dismissed report, which is also a
        // BaseDialog.
        ClassroomTest.waitUntil(() -> ShadowDialog.getLatestDialog() != report);
        BaseDialog detailed = latestDialog();
        assertEquals("Mathematics Progress Report", String.valueOf(detailed.title));
        String text = String.valueOf(detailed.message);
        // The subject report lists every material. Those not yet studied, including the lecture
        // test, show 0%.
        assertTrue(text, text.startsWith("Quadratic Equations\nCompletion: 100%"));
        assertTrue(text, text.contains("Quadratic Equations Test\nCompletion: 0%"));
        assertTrue(text, text.contains("Completing the Square\nCompletion: 0%"));
    }

    @Test
    public void theLectureTestIsLockedWhileTheAppIsNotActivated() throws Exception {
        // The lecture test's entry opens without any downloaded files and shows its question count
        // of 10.
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations_test");
        View viewer = screen.findViewById(R.id.viewer_container);
        assertEquals("Quadratic Equations Test", String.valueOf(((android.widget.TextView) screen.findViewById(R.id.topic_label)).getText()));
        assertNotNull(LauncherTest.findByText(viewer, "Number of Question"));
        assertNotNull(LauncherTest.findByText(viewer, "10"));

        screen.findViewById(R.id.take_test_button).performClick();
        BaseDialog locked = latestDialog();
        assertEquals("This test is currently locked. An activation key is required to access it. Please initiate the activation process now to unlock this test.",
                String.valueOf(locked.message));
        LauncherTest.idle(500);
        // No fragment tagged test was added, so the test itself never started.
        assertNull("the test opened", screen.getSupportFragmentManager().findFragmentByTag("test"));
        // Showing the lock message leaves the activation flag unchanged.
        assertFalse(AppSettings.activated);
    }
}
