/*
 * Runs the classroom download paths against a local ApiServer on a free port, which serves copies
 * of two bundled material files from a temp directory. setUp gives the server its directory
 * through qualera.server.dir before starting it, and sets qualera.api.url only afterwards, once
 * the port is known. tearDown stops the server, clears both properties and drops the cached
 * course. The tests download from the Classroom tile opened on StartActivity, confirm the subject
 * menu's download dialog and wait for both files, and narrow one material to SS3 to check that the
 * class filter moves the screen to the SS2 items.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ncee.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.LectureItem;
import unnamed.PreferenceStore;

import qualera.server.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Classroom tile and a subject's menu download its missing materials from the API stand-in, and its filter keeps the chosen class's materials. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomSubjectMenuTest {
    /**
     * Where the app stores downloads; each download is checked by file length here.
     */
    final File materials = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture/material");
    /**
     * Server-side copies of the materials, compared byte for byte with what the app received.
     */
    File served;

    /** The API stand-in, on a free loopback port, serving the sample course's files from its data directory. */
    @Before
    public void setUp() throws Exception {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("lecture_state_data", "");
        ClassroomTest.deleteTree(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture"));
        LectureMaterialTest.forgetStudy();
        File dir = Files.createTempDirectory("stub-server").toFile();
        // Materials sit under files/lecture/material inside the temp directory, the layout handed
        // to the server through qualera.server.dir.
        served = new File(dir, "files/lecture/material");
        served.mkdirs();
        for (String name : new String[] {"quadratic_equations.lem", "completing_the_square.lem"}) {
            Files.copy(new File("src/main/assets/lecture/material", name).toPath(), new File(served, name).toPath());
        }
        System.setProperty("qualera.server.dir", dir.toString());
        // Port 0 lets the system choose a free port, which is why the API URL is built from
        // ApiServer.port() only after start.
        ApiServer.start(0);
        System.setProperty("qualera.api.url", "http://127.0.0.1:" + ApiServer.port() + "/");
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        System.clearProperty("qualera.api.url");
        System.clearProperty("qualera.server.dir");
        CourseDataLoader.cachedCourse = null;
    }

    @Test
    public void downloadingFromTheClassroomTileFetchesFromTheStandIn() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Opens the Classroom tile on the launcher and builds ClassroomActivity from the intent it
        // started, so the download runs as it would from the start screen.
        LauncherTest.clickTile(LauncherTest.findByText(start.getWindow().getDecorView(), start.getString(R.string.classroom_title)));
        Activity classroom = Robolectric.buildActivity(ClassroomActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ClassroomTest.subjectRow(classroom).findViewById(R.id.download_button).performClick();
        File material = new File(materials, "quadratic_equations.lem");
        // Waits for the full 839-byte length rather than mere existence, which could catch a
        // partial write; the byte comparison follows.
        ClassroomTest.waitUntil(() -> material.length() == 839);
        assertArrayEquals(Files.readAllBytes(new File(served, "quadratic_equations.lem").toPath()), Files.readAllBytes(material.toPath()));
    }

    @Test
    public void downloadingTheMissingMaterialsFromTheMenu() throws Exception {
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");
        BaseDialog confirm = ClassroomMaterialsTest.menu(screen, R.id.downloadMaterialsActionMenu);
        // Only the fixed start of the confirmation is checked, because the total size that follows
        // it is computed.
        assertTrue(String.valueOf(confirm.message), String.valueOf(confirm.message).startsWith(
                "You are about to download 2 class materials via the internet. The total size is "));
        confirm.getButton(BaseDialog.BUTTON_POSITIVE).performClick();
        File second = new File(materials, "completing_the_square.lem");
        // Waits until both files reach their served lengths, 372 and 839 bytes; the asserts after
        // it fail if the wait ran out first.
        ClassroomTest.waitUntil(() -> second.length() == 372 && new File(materials, "quadratic_equations.lem").length() == 839);
        assertEquals(839, new File(materials, "quadratic_equations.lem").length());
        assertEquals(372, second.length());
    }

    /**
     * Depth-first search for the first ListView, used to reach the filter dialog's item list.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void filteringByClassMovesOffAMaterialOfAnotherClass() throws Exception {
        // A course whose later material is taught in SS3 alone.
        for (Object item : CourseDataLoader.getCourse().analysis.findSubject("Mathematics").items) {
            // Restricts the second material to SS3 on the in-memory course before the screen opens
            // it.
            if (((LectureItem) item).code.equals("mth_completing_the_square")) ((LectureItem) item).classes = List.of("SS3");
        }
        LectureMaterialTest.downloaded("quadratic_equations.lem", "completing_the_square.lem");
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_completing_the_square");
        TextView topic = screen.findViewById(R.id.topic_label);
        assertEquals("Completing the Square", topic.getText().toString());

        BaseDialog classes = ClassroomMaterialsTest.menu(screen, R.id.filterActionMenu);
        assertEquals("Select Class", String.valueOf(classes.title));
        List<CharSequence> choices = Arrays.asList(classes.items);
        assertEquals("ALL", choices.get(0).toString());
        assertEquals(3, choices.size());
        ListView list = listIn(classes.getWindow().getDecorView());
        // SS2 is found by its index among the choices, which are ALL plus two classes, rather than
        // assumed to sit at a fixed position.
        int ss2 = choices.indexOf("SS2");
        // Clicking through the adapter's view for that row fires the list's item-click handler as
        // a tap would; the screen, opened on the SS3-only topic, must then move to Quadratic
        // Equations and show only the SS2 items.
        list.performItemClick(list.getAdapter().getView(ss2, null, list), ss2, ss2);
        LauncherTest.idle(300);
        assertEquals("Quadratic Equations", topic.getText().toString());
        assertEquals(List.of("Quadratic Equations", "Quadratic Equations Test"),
                screen.subjectState.visibleItems.stream().map(i -> ((LectureItem) i).title).toList());
    }
}
