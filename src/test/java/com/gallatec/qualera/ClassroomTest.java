/*
 * Tests the classroom list against a HttpServer on a loopback port. The server serves files from
 * src/main/assets by request path, or answers with an empty 404 when serveFiles is false. The app
 * is pointed at the server through qualera.api.url, and the configuration, stored subjects, cached
 * course and lecture directory are reset before each test. The static helpers (recursive delete,
 * bounded polling, fixed-size layout and finding the Mathematics row) are shared by the other
 * classroom tests. One test downloads the materials and then opens the subject; the other makes
 * the download fail and checks that the row keeps its download button.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classroom lists its subjects; missing materials download into the app's files; a subject opens. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {
    HttpServer server;
    /**
     * Read by the handler on every request; setting it to false before a download makes each
     * request get 404.
     */
    boolean serveFiles = true;

    /** Stands in for the material host: serves the sample course's files on a free loopback port. */
    @Before
    public void startMaterialHost() throws Exception {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        PreferenceStore.getInstance().putString("_classroom_subjects_", "");
        // The course is kept once read, with this run's files directory as its store.
        CourseDataLoader.cachedCourse = null;
        // Removes earlier downloads so the subject starts with missing materials and shows its
        // download button.
        deleteTree(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture"));
        // Binding to port 0 on the loopback address gets a free port; a backlog of 0 leaves the
        // queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under src/main/assets, so a request for
            // /lecture/material/x.lem reads the bundled asset of that name.
            File file = new File("src/main/assets", exchange.getRequestURI().getPath());
            byte[] body = serveFiles && file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A non-empty body is sent with 200 and its exact length; otherwise the response is
            // 404 with -1, which tells HttpServer no body follows, so an empty existing file is
            // also answered 404.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        System.setProperty("qualera.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopMaterialHost() {
        // stop(0) closes at once without waiting for open exchanges, and clearing the property
        // keeps later tests from calling the closed port.
        server.stop(0);
        System.clearProperty("qualera.api.url");
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; listFiles
     * returns null for a plain file or a missing path, which ends the recursion.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /**
     * Polls at most 200 times, idling the looper 50 ms and sleeping 25 ms of real time on each
     * pass so background threads can progress; it returns quietly on timeout, so callers assert
     * afterwards.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            LauncherTest.idle(50);
            Thread.sleep(25);
        }
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 so the RecyclerView binds its
     * rows; it never returns null, which lets subjectRow call it inside its wait condition.
     */
    static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    static View subjectRow(Activity classroom) throws InterruptedException {
        RecyclerView list = classroom.findViewById(R.id.recyclerView);
        // Lays out again on each poll because rows appear only after the subjects load; the first
        // child is then taken as the Mathematics row.
        waitUntil(() -> layOut(classroom) != null && LauncherTest.findByText(list, "Mathematics") != null);
        assertNotNull("subject not listed", LauncherTest.findByText(list, "Mathematics"));
        return list.getChildAt(0);
    }

    @Test
    public void downloadingMissingMaterialsThenOpeningTheSubject() throws Exception {
        File material = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture/material/quadratic_equations.lem");
        Activity classroom = Robolectric.buildActivity(ClassroomActivity.class).setup().get();
        View row = subjectRow(classroom);
        View download = row.findViewById(R.id.download_button);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        // Waits for the file and also for the "Mathematics Materials" download to end, so the
        // second material is complete before it is checked.
        waitUntil(() -> material.isFile() && !unnamed.DownloadManager.isDownloading("Mathematics Materials"));
        LauncherTest.idle(500);
        assertTrue("material not downloaded", material.isFile());
        assertEquals(new String(Files.readAllBytes(new File("src/main/assets/lecture/material/quadratic_equations.lem").toPath())),
                new String(Files.readAllBytes(material.toPath())));
        assertTrue(new File(material.getParentFile(), "completing_the_square.lem").isFile());
        // Lays out again so the row is rebound and its download button reads as gone.
        layOut(classroom);
        assertEquals(View.GONE, row.findViewById(R.id.download_button).getVisibility());

        row.performClick();
        LauncherTest.idle(500);
        Intent next = shadowOf(classroom).getNextStartedActivity();
        assertNotNull("subject not opened", next);
        assertEquals(ClassroomSubjectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadIsReportedAndTheSubjectStaysToDownload() throws Exception {
        // Every request now gets 404, so the download cannot succeed.
        serveFiles = false;
        Activity classroom = Robolectric.buildActivity(ClassroomActivity.class).setup().get();
        View row = subjectRow(classroom);
        row.findViewById(R.id.download_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog);
        BaseDialog alert = (BaseDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no alert", alert);
        assertEquals("Download failed when trying to download Mathematics Materials", String.valueOf(alert.message));
        // A failed download leaves no material file, and after a new layout the row still shows
        // its download button.
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture/material/quadratic_equations.lem").exists());
        layOut(classroom);
        assertEquals(View.VISIBLE, row.findViewById(R.id.download_button).getVisibility());
        // A row whose materials are still missing downloads them rather than opening the subject.
        row.performClick();
        LauncherTest.idle(500);
        assertEquals(null, shadowOf(classroom).getNextStartedActivity());
    }
}
