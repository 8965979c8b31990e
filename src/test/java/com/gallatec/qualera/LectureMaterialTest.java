/*
 * Tests ClassroomSubjectActivity for the Mathematics subject. A finished download is mimicked by
 * copying material files from the source assets into the app's files directory. Progress is read
 * straight from lecture_activity_table in AppDB. setUp clears the shared state these checks depend
 * on: the activation flag, the cached course, the saved lecture state, the downloaded files and
 * the subject's study rows. LectureQuizTest repeats this reset and reuses the static helpers
 * downloaded, open, completion and forgetStudy.
 */
package com.gallatec.qualera;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.CourseDataLoader;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A downloaded lecture material opens in its viewer, and the study is recorded as complete. */
@RunWith(RobolectricTestRunner.class)
public class LectureMaterialTest {

    /**
     * Each test starts not activated, with no cached course, an empty lecture_state_data
     * preference, no lecture directory and no Mathematics study rows.
     */
    @Before
    public void setUp() {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("lecture_state_data", "");
        // Removes the lecture tree, including the lecture/material directory that downloaded()
        // fills. Without this, a material copied by an earlier test would count as already
        // downloaded.
        ClassroomTest.deleteTree(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture"));
        forgetStudy();
    }

    /** The class's study records start empty (the database outlives one test). */
    static void forgetStudy() {
        // The bound parameter limits the delete to Mathematics rows. Rows for other subjects stay.
        AppDB.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "DELETE FROM lecture_activity_table WHERE subject = ?", new Object[] {"Mathematics"});
    }

    /** The state a finished download leaves: the subject's material files under the app's files. */
    public static void downloaded(String... names) throws Exception {
        // This is the directory the viewer reads downloaded material from. mkdirs is harmless when
        // the directory already exists.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture/material");
        dir.mkdirs();
        for (String name : names) {
            // The source path is relative to the working directory, so the test must run from the
            // module root. REPLACE_EXISTING lets the same file be copied twice without an
            // exception.
            Files.copy(new File("src/main/assets/lecture/material", name).toPath(), new File(dir, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Opens the given material code for Mathematics. It returns only after the fragment tagged
     * lc_mat is attached and the viewer container holds a child, meaning the viewer has decided
     * what to show. The screen is then laid out.
     */
    public static ClassroomSubjectActivity open(String material) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassroomSubjectActivity.class)
                .putExtra("subject", "Mathematics").putExtra("material", material);
        ClassroomSubjectActivity screen = Robolectric.buildActivity(ClassroomSubjectActivity.class, intent).setup().get();
        ClassroomTest.waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("lc_mat") != null
                && ((View) screen.findViewById(R.id.viewer_container)) != null
                && ((android.view.ViewGroup) screen.findViewById(R.id.viewer_container)).getChildCount() > 0);
        ClassroomTest.layOut(screen);
        return screen;
    }

    /**
     * Returns the stored completion_level for the material code, or -1 when there is no row, so an
     * unrecorded material differs from one at 0%. try-with-resources closes the cursor.
     */
    static int completion(String materialCode) {
        try (Cursor cursor = AppDB.getInstance().getOpenHelper().getReadableDatabase().query(
                "SELECT completion_level FROM lecture_activity_table WHERE material_code = ?", new Object[] {materialCode})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    @Test
    public void aDownloadedMaterialIsShownAndMarkedComplete() throws Exception {
        // Both files are copied, which also lets the screen list the second material.
        downloaded("quadratic_equations.lem", "completing_the_square.lem");
        ClassroomSubjectActivity screen = open("mth_quadratic_equations");
        assertEquals("Quadratic Equations", ((TextView) screen.findViewById(R.id.topic_label)).getText().toString());
        WebView page = screen.findViewById(R.id.webview);
        assertNotNull("material viewer not shown", page);
        // The viewer renders the material through loadDataWithBaseURL, and the shadow keeps the
        // last data passed to it.
        String shown = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("The quadratic formula"));
        // Completion is written after the material is shown, so the test waits for it to reach
        // 100.
        ClassroomTest.waitUntil(() -> completion("mth_quadratic_equations") == 100);
        assertEquals(100, completion("mth_quadratic_equations"));
    }

    @Test
    public void missingOrLockedMaterialsAreNotShown() throws Exception {
        // Not downloaded yet: the viewer offers the download instead of the material.
        ClassroomSubjectActivity screen = open("mth_quadratic_equations");
        // Without the file there is no WebView, only a Download offer in the container.
        assertNull(screen.findViewById(R.id.webview));
        assertNotNull(LauncherTest.findByText(screen.findViewById(R.id.viewer_container), "Download"));
        // Finishing and idling lets the first screen close before the next one opens.
        screen.finish();
        LauncherTest.idle(500);

        // Downloaded, but past the first material of an app that is not activated: locked.
        downloaded("quadratic_equations.lem", "completing_the_square.lem");
        // The second material of a subject is locked while AppSettings.activated is false, even
        // though its file is present. Its title is still shown.
        ClassroomSubjectActivity later = open("mth_completing_the_square");
        assertEquals("Completing the Square", ((TextView) later.findViewById(R.id.topic_label)).getText().toString());
        assertNull(later.findViewById(R.id.webview));
        assertNotNull(LauncherTest.findByText(later.findViewById(R.id.viewer_container),
                "This material is locked. Activate this app to access every class material."));
    }
}
