package com.gallatec.qualera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.LectureItem;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: a subject's menu downloads its missing materials, and its filter keeps the chosen class's materials. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomSubjectMenuTest {
    final File materials = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture/material");
    HttpServer server;

    /** The material host, on a free loopback port, serving the sample course's files. */
    @Before
    public void setUp() throws Exception {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("lecture_state_data", "");
        ClassroomTest.deleteTree(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture"));
        LectureMaterialTest.forgetStudy();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(new File("src/main/assets", exchange.getRequestURI().getPath()).toPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        System.setProperty("qualera.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("qualera.api.url");
        CourseDataLoader.cachedCourse = null;
    }

    @Test
    public void downloadingTheMissingMaterialsFromTheMenu() throws Exception {
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");
        BaseDialog confirm = ClassroomMaterialsTest.menu(screen, R.id.downloadMaterialsActionMenu);
        assertTrue(String.valueOf(confirm.message), String.valueOf(confirm.message).startsWith(
                "You are about to download 2 class materials via the internet. The total size is "));
        confirm.getButton(BaseDialog.BUTTON_POSITIVE).performClick();
        File second = new File(materials, "completing_the_square.lem");
        ClassroomTest.waitUntil(() -> second.length() == 372 && new File(materials, "quadratic_equations.lem").length() == 839);
        assertEquals(839, new File(materials, "quadratic_equations.lem").length());
        assertEquals(372, second.length());
    }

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
        int ss2 = choices.indexOf("SS2");
        list.performItemClick(list.getAdapter().getView(ss2, null, list), ss2, ss2);
        LauncherTest.idle(300);
        assertEquals("Quadratic Equations", topic.getText().toString());
        assertEquals(List.of("Quadratic Equations", "Quadratic Equations Test"),
                screen.subjectState.visibleItems.stream().map(i -> ((LectureItem) i).title).toList());
    }
}
