/*
 * Drives registration through Robolectric, from a splash screen with a blanked profile to the
 * registration form and on to StartActivity. The form's rows are found by child position in
 * item_container: name, email and phone text boxes at 0 to 2, and a country spinner at 3. The
 * first test checks where each screen goes next and that the typed profile reaches the user DAO,
 * polling because the row appears only after some delay. typeProfile fills the form without
 * clicking register, so the two email tests share it and differ only in the address and what they
 * assert.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.UserTable;
import com.zenvotro.nicev.WrappedInputBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With no profile the launcher opens registration; the typed profile lands in user_table and StartActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void typedProfileIsSavedAndStartActivityOpens() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The profile singleton is blanked after the splash is built but before the looper is run,
        // so the splash's queued routing still finds no profile and picks registration.
        UserTable user = UserTable.getInstance();
        user.name = "";
        user.email = "";
        user.phone = "";
        user.country = "";
        user.state = "";
        // A 10000 ms idle gives the splash's delayed work time to start its next screen before the
        // started intent is read.
        LauncherTest.idle(10000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // Building the form from the splash's own intent gives it the same extras the app would
        // pass.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

        // Rows are addressed by index, so reordering the form's fields breaks every lookup below.
        ViewGroup fields = register.findViewById(R.id.item_container);
        ((EditText) fields.getChildAt(0).findViewById(R.id.text_edit_box)).setText("Kofi Mensah");
        ((EditText) fields.getChildAt(1).findViewById(R.id.text_edit_box)).setText("kofi.mensah@example.com");
        ((EditText) fields.getChildAt(2).findViewById(R.id.text_edit_box)).setText("+233201234567");
        Spinner country = fields.getChildAt(3).findViewById(R.id.spinner_edit_box);
        // The country is picked by its label through the adapter, so the test does not depend on
        // where GHANA sits in the list.
        country.setSelection(((ArrayAdapter) country.getAdapter()).getPosition("GHANA"));
        // Idling lets the spinner's selection callback run before the button is clicked.
        LauncherTest.idle(500);
        register.findViewById(R.id.register_btn).performClick();
        LauncherTest.idle(500);

        Intent started = shadowOf(register).getNextStartedActivity();
        assertNotNull("register opened nothing", started);
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        // isFinishing shows the form closed itself after starting the next screen.
        assertTrue(register.isFinishing());

        UserTable saved = null;
        // Up to 50 rounds of a 100 ms sleep plus 100 ms of idling, about 10 s at most; the loop
        // stops early once the stored name matches.
        for (int i = 0; i < 50; i++) {
            saved = AppDB.getInstance().userDao().queryUser();
            if (saved != null && "Kofi Mensah".equals(saved.name)) break;
            Thread.sleep(100);
            LauncherTest.idle(100);
        }
        // If the loop runs out, saved is null or holds another profile, and these checks fail.
        assertNotNull(saved);
        assertEquals("Kofi Mensah", saved.name);
        assertEquals("kofi.mensah@example.com", saved.email);
        assertEquals("+233201234567", saved.phone);
        assertEquals("GHANA", saved.country);
    }

    /** Opens registration with no profile and types a name, an email and GHANA. */
    static RegisterActivity typeProfile(String name, String email) {
        // No splash runs in this helper, so the config is loaded here before the form is built.
        unnamed.AppSettings.loadConfig();
        UserTable user = UserTable.getInstance();
        // Only name and email are blanked; phone, country and state keep whatever the singleton
        // already held.
        user.name = "";
        user.email = "";
        // Built without an intent, unlike the splash-launched form in the first test.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ViewGroup fields = register.findViewById(R.id.item_container);
        ((EditText) fields.getChildAt(0).findViewById(R.id.text_edit_box)).setText(name);
        ((EditText) fields.getChildAt(1).findViewById(R.id.text_edit_box)).setText(email);
        Spinner country = fields.getChildAt(3).findViewById(R.id.spinner_edit_box);
        country.setSelection(((ArrayAdapter) country.getAdapter()).getPosition("GHANA"));
        // The phone row is left untouched, so the third test registers without any phone typed in.
        LauncherTest.idle(500);
        return register;
    }

    @Test
    public void malformedEmailIsRefused() {
        // This address has no @ sign.
        RegisterActivity register = typeProfile("Kofi Mensah", "kofi.mensah.example.com");
        register.findViewById(R.id.register_btn).performClick();
        LauncherTest.idle(500);
        // A refusal means nothing starts, the form stays open and some dialog appears; its text is
        // not checked.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** An email on a two-level country domain is accepted: the box shows no error and registration completes. */
    @Test
    public void emailOnACountryDomainCompletesRegistration() {
        RegisterActivity register = typeProfile("Ada Obi", "ada.obi@school.edu.ng");
        ViewGroup fields = register.findViewById(R.id.item_container);
        // inputError is read from the wrapped email box before any click, so the two-level domain
        // (school.edu.ng) must pass the box's own check.
        assertFalse("email box marked invalid", ((WrappedInputBox) fields.getChildAt(1)).inputError);
        register.findViewById(R.id.register_btn).performClick();
        LauncherTest.idle(500);
        Intent started = shadowOf(register).getNextStartedActivity();
        assertNotNull("register opened nothing", started);
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        // The shared profile singleton must now report itself complete.
        assertTrue(UserTable.getInstance().isProfileComplete());
    }
}
