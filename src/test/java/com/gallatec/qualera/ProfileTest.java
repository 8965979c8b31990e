/*
 * Exercises ProfileActivity as the start screen's drawer opens it. openProfile prepares a complete
 * user, follows the edit-profile intent and reselects the stored country; the tests then edit
 * fields, feed in a camera result, save, and read user_table and the app's files to see what was
 * kept. Field rows in item_container are reached by position: 0 is the name, 1 the email and 3 the
 * country spinner. The username test runs the app against an ApiServer on a free local port,
 * configured through system properties set before the screen opens.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import qualera.server.ApiServer;
import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen opened from StartActivity's drawer edits the user's row, its photo and its username. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The profile screen as the drawer's "edit profile" opens it, for a complete profile. */
    static ProfileActivity openProfile() {
        // The config is loaded before the user singleton is filled, so the start screen finds a
        // complete profile.
        AppSettings.loadConfig();
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@example.com";
        user.country = "GHANA";
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Gives the start screen time to finish its start-up work before the drawer header is
        // clicked.
        LauncherTest.idle(1000);
        start.headerView.findViewById(R.id.edit_profile).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the profile screen receives the same extras the app
        // passes.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // Robolectric's spinner reports its first (blank) selection at once, before the stored
        // country is selected, so the user chooses the country again as on the register screen.
        Spinner country = ((ViewGroup) profile.findViewById(R.id.item_container)).getChildAt(3).findViewById(R.id.spinner_edit_box);
        // getPosition looks the country up by its text, so the spinner shows GHANA again before
        // the test edits anything.
        country.setSelection(((ArrayAdapter) country.getAdapter()).getPosition("GHANA"));
        LauncherTest.idle(500);
        return profile;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls done up to 100 times, idling 50 ms and then sleeping 30 ms after each miss, and
        // returns quietly if it stays false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++, Thread.sleep(30)) LauncherTest.idle(50);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editedNameAndCameraPhotoAreSavedInTheSameRow() throws Exception {
        ProfileActivity profile = openProfile();
        long id = UserTable.getInstance().id;
        // The row count is taken before saving, to show that the save updates the existing row
        // rather than inserting a new one.
        int rows = StartUpTest.column("SELECT id FROM user_table").size();
        ViewGroup fields = profile.findViewById(R.id.item_container);
        ((EditText) fields.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Ada Obi-Nwosu");

        // The camera button offers "File / Camera"; the chooser it opens carries the camera intent.
        profile.cameraButton.performClick();
        // Runs the camera entry of the popup directly, as a tap on it would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_file_camera, 0);
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The camera intent is the first of the chooser's initial intents; its EXTRA_OUTPUT gives
        // the URI the app will read the picture from.
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera puts its picture at the app's output URI and returns no data (registered at the
        // URI: the provider's file descriptors can't be closed under Robolectric on this JDK).
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A plain 40 by 30 picture; its width of 40 is what the saved file, and later the start
        // screen, are checked against.
        shot.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(profile.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png.toByteArray()));
        // RESULT_OK with null data is how a camera that wrote to EXTRA_OUTPUT reports success, so
        // the app has to read the picture from the URI.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        LauncherTest.idle(200);
        assertNotNull("the photo did not reach the screen", profile.profileBitmap);

        profile.saveButton.performClick();
        LauncherTest.idle(200);
        // The screen finishing shows that the save was accepted.
        assertTrue(profile.isFinishing());
        // The photo is stored in the app's files directory under the name given by the
        // photo_file_name string resource.
        File photo = new File(profile.getFilesDir(), profile.getString(R.string.photo_file_name));
        assertEquals(40, BitmapFactory.decodeFile(photo.getAbsolutePath()).getWidth());

        // The database write completes after the screen finishes, so the test polls for the new
        // name.
        waitFor(() -> StartUpTest.column("SELECT name FROM user_table WHERE id=" + id).contains("Ada Obi-Nwosu"));
        assertEquals("[Ada Obi-Nwosu]", StartUpTest.column("SELECT name FROM user_table WHERE id=" + id).toString());
        assertEquals("[" + photo.getName() + "]", StartUpTest.column("SELECT photo FROM user_table WHERE id=" + id).toString());
        // The number of users is unchanged, so the edit went into the existing row.
        assertEquals(rows, StartUpTest.column("SELECT id FROM user_table").size());

        // The start screen opened again shows the saved photo.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A freshly built start screen loads the photo again, so a width of 40 shows that the
        // saved file is what it displays.
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) again.headerView.findViewById(R.id.profile_picture)).getDrawable();
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) shown).getBitmap().getWidth());
    }

    @Test
    public void incompleteProfileIsNotSaved() {
        ProfileActivity profile = openProfile();
        ViewGroup fields = profile.findViewById(R.id.item_container);
        ((EditText) fields.getChildAt(1).findViewById(R.id.text_edit_box)).setText("ada.obi.example.com");
        profile.saveButton.performClick();
        LauncherTest.idle(200);
        // The screen stays open and a dialog is shown, so nothing is saved.
        assertFalse(profile.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void createUsernameTakesTheServersName() throws Exception {
        // The stub server keeps its data in a fresh temporary directory, whose store.json is read
        // back below.
        System.setProperty("qualera.server.dir", Files.createTempDirectory("stub-server").toString());
        // Port 0 lets the server take any free port, which port then reports.
        ApiServer.start(0);
        try {
            // This must be set before openProfile so that the app addresses this server.
            System.setProperty("qualera.api.url", "http://127.0.0.1:" + ApiServer.port() + "/");
            // An empty username makes the screen offer the create-username button.
            UserTable.getInstance().username = "";
            ProfileActivity profile = openProfile();
            TextView shown = profile.findViewById(R.id.username);
            assertEquals("", shown.getText().toString());

            profile.findViewById(R.id.create_username_btn).performClick();
            // The name arrives asynchronously from the server.
            waitFor(() -> shown.getText().length() > 0);

            String username = UserTable.getInstance().username;
            // The username must be longer than one character, and the screen must show exactly
            // what the singleton holds.
            assertTrue(username, username.length() > 1);
            assertEquals(username, shown.getText().toString());
            assertEquals(android.view.View.GONE, profile.findViewById(R.id.create_username_btn).getVisibility());
            String store = new String(Files.readAllBytes(new File(System.getProperty("qualera.server.dir"), "store.json").toPath()), "UTF-8");
            // The server's store holds the same username as a JSON field, so the app and the
            // server agree.
            assertTrue(store, store.contains("\"username\":\"" + username + "\""));
            long id = UserTable.getInstance().id;
            waitFor(() -> StartUpTest.column("SELECT username FROM user_table WHERE id=" + id).contains(username));
            assertEquals("[" + username + "]", StartUpTest.column("SELECT username FROM user_table WHERE id=" + id).toString());
        } finally {
            // Runs even when an assertion fails, so the next test neither finds the server running
            // nor the app pointed at it.
            ApiServer.stop();
            System.clearProperty("qualera.api.url");
        }
    }
}
