/*
 * Exercises the menu actions of the classroom subject screen against files in the app's
 * lecture/material directory. setUp resets the activation flag, the cached course, the stored
 * lecture state and the lecture directory, so each test starts from only the files it marks as
 * downloaded. Tests click menu items through the activity shadow. They answer the document picker
 * by feeding a result back for the intent the screen started, with content URIs registered on the
 * shadow content resolver so writes land in temp files. The helpers then wait for the next
 * BaseDialog that has a message, and the tests compare its text and the resulting files.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.gallatec.ncee.R;
import com.qualera.cqu.LectureFileAttribute;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.LectureItem;
import unnamed.PreferenceStore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A subject's menus delete one or all materials, export them to a zip and import them back; a material the app cannot display is saved where the user picks. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomMaterialsTest {
    /**
     * Directory where the app keeps materials; the assertions check which files appear in or
     * vanish from it.
     */
    final File materials = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture/material");

    @Before
    public void setUp() {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        // Clearing the cached course makes it be read again with this run's files directory, and
        // wiping the lecture directory and state keeps one test's files from leaking into the
        // next.
        CourseDataLoader.cachedCourse = null;
        PreferenceStore.getInstance().putString("lecture_state_data", "");
        ClassroomTest.deleteTree(new File(RuntimeEnvironment.getApplication().getFilesDir(), "lecture"));
        LectureMaterialTest.forgetStudy();
    }

    /** The next message after the dialog shown last (progress dialogs carry none). */
    static BaseDialog nextDialog(Dialog before) throws InterruptedException {
        // Polls through ClassroomTest.waitUntil until a BaseDialog other than before is on top and
        // has a message, so progress dialogs with a null message are passed over; the assertion
        // then fails if the wait ended with before still on top.
        ClassroomTest.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog() != before
                && ((BaseDialog) ShadowDialog.getLatestDialog()).message != null);
        assertTrue("no message shown", ShadowDialog.getLatestDialog() != before);
        return (BaseDialog) ShadowDialog.getLatestDialog();
    }

    static BaseDialog menu(Activity screen, int id) throws InterruptedException {
        // Records the dialog on top before clicking, so nextDialog skips it and returns only what
        // the menu item produced.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(id);
        return nextDialog(before);
    }

    static BaseDialog press(BaseDialog dialog) throws InterruptedException {
        // Confirms the dialog with its positive button and returns the dialog that follows,
        // usually the result message.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        return nextDialog(dialog);
    }

    /** The document picker answers with the chosen file, as the system's picker would. */
    static Intent pick(Activity screen, Uri chosen) {
        // Takes the intent the screen just started, which must be the picker request, and delivers
        // RESULT_OK with the chosen URI as its data; the request is returned so callers can check
        // its action and title.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(chosen));
        return asked;
    }

    /**
     * Of the two materials, only the current topic's file is removed first; deleting all then
     * removes the one left, so both result messages count 1.
     */
    @Test
    public void deletingTheCurrentMaterialThenAll() throws Exception {
        LectureMaterialTest.downloaded("quadratic_equations.lem", "completing_the_square.lem");
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");

        BaseDialog confirm = menu(screen, R.id.deleteCurrentMaterialActionMenu);
        assertEquals("You are about to delete 1 downloaded material(s) of Mathematics class. You can download them again later.",
                String.valueOf(confirm.message));
        assertEquals("Deleted 1 material(s) of Mathematics class.", String.valueOf(press(confirm).message));
        assertFalse(new File(materials, "quadratic_equations.lem").exists());
        assertTrue(new File(materials, "completing_the_square.lem").exists());

        confirm = menu(screen, R.id.deleteMaterialsActionMenu);
        assertTrue(String.valueOf(confirm.message).startsWith("You are about to delete 1 downloaded material(s) of Mathematics class."));
        assertEquals("Deleted 1 material(s) of Mathematics class.", String.valueOf(press(confirm).message));
        assertFalse(new File(materials, "completing_the_square.lem").exists());
    }

    /**
     * Exports to a zip through a registered output stream, checks the entry names and their order,
     * wipes the material directory, then imports the same zip back from a file URI.
     */
    @Test
    public void exportingTheMaterialsToAZipAndImportingThemBack() throws Exception {
        LectureMaterialTest.downloaded("quadratic_equations.lem", "completing_the_square.lem");
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");
        File zip = File.createTempFile("materials", ".zip");

        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(R.id.exportMaterialsActionMenu);
        // The picked document, as a document provider would hand it out for writing.
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        // The shadow content resolver hands this stream out when the screen opens the document for
        // writing, so the export lands in the temp zip.
        shadowOf(screen.getContentResolver()).registerOutputStream(document, new FileOutputStream(zip));
        Intent asked = pick(screen, document);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.getAction());
        assertEquals("Mathematics Materials.zip", asked.getStringExtra(Intent.EXTRA_TITLE));
        // before was captured ahead of the menu click, so this waits for the export result rather
        // than an older dialog.
        assertEquals("Successfully exported Mathematics class materials.", String.valueOf(nextDialog(before).message));
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) entries.add(entry.getName());
        }
        // The zip must hold exactly the two materials, under bare names and in this order.
        assertEquals(List.of("quadratic_equations.lem", "completing_the_square.lem"), entries);

        ClassroomTest.deleteTree(materials);
        before = ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(R.id.importMaterialsActionMenu);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(screen, Uri.fromFile(zip)).getAction());
        assertEquals("Successfully imported 2/2 materials into Mathematics class.", String.valueOf(nextDialog(before).message));
        // The imported file's length must equal that of the bundled asset of the same name,
        // showing the content survived export and import.
        assertEquals(new File("src/main/assets/lecture/material/quadratic_equations.lem").length(),
                new File(materials, "quadratic_equations.lem").length());
        assertTrue(new File(materials, "completing_the_square.lem").isFile());
    }

    @Test
    public void savingAMaterialTheAppCannotDisplay() throws Exception {
        // The first material as a spreadsheet, a kind the app has no viewer for.
        LectureItem sheet = (LectureItem) CourseDataLoader.getCourse().analysis.findSubject("Mathematics").items.get(0);
        // Edits the first Mathematics item in the in-memory course before the screen opens, so the
        // screen sees a spreadsheet it cannot display and offers Save.
        sheet.file.FileType = LectureFileAttribute.SPREADSHEET_TYPE;
        sheet.file.FileExtension = ".csv";
        LectureMaterialTest.downloaded("quadratic_equations.lem");
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");
        File saved = File.createTempFile("saved", ".csv");
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/8");
        shadowOf(screen.getContentResolver()).registerOutputStream(document, new FileOutputStream(saved));

        LauncherTest.findByText(screen.getWindow().getDecorView(), "Save").performClick();
        // The suggested title uses the item's new .csv extension; the saved bytes must equal the
        // stored .lem file, and the subject state must mark the item as saved.
        assertEquals("Quadratic_Equations.csv", pick(screen, document).getStringExtra(Intent.EXTRA_TITLE));
        assertArrayEquals(Files.readAllBytes(new File(materials, "quadratic_equations.lem").toPath()), Files.readAllBytes(saved.toPath()));
        assertTrue(screen.subjectState.loadState(sheet).fileSaved);
    }

    /**
     * With both materials present, the download menu reports nothing missing; a zip holding only a
     * physics file then imports nothing, and that file is never written.
     */
    @Test
    public void nothingToDownloadAndAZipWithoutTheClassMaterials() throws Exception {
        LectureMaterialTest.downloaded("quadratic_equations.lem", "completing_the_square.lem");
        ClassroomSubjectActivity screen = LectureMaterialTest.open("mth_quadratic_equations");
        assertEquals("You do not have any missing material in Mathematics class. All Mathematics materials are available offline.",
                String.valueOf(menu(screen, R.id.downloadMaterialsActionMenu).message));

        File zip = File.createTempFile("other", ".zip");
        // Builds a one-entry zip whose only file is not a Mathematics material.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("physics_waves.lem"));
            out.write("waves".getBytes());
        }
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(screen).clickMenuItem(R.id.importMaterialsActionMenu);
        pick(screen, Uri.fromFile(zip));
        assertEquals("No material is imported into Mathematics class.", String.valueOf(nextDialog(before).message));
        assertFalse(new File(materials, "physics_waves.lem").exists());
    }
}
