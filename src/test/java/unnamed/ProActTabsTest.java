/*
 * Checks each tab of the activation screen with no server running: the key tab's validation, the
 * terms text on the last tab, the PIN tab's offline path that prepares an SMS, and the PIN tab's
 * local checks reported in snackbars. Each test opens a fresh activation screen with PIN allowed.
 * page switches to a tab and waits for a marker text. terms and snack scan the whole view tree
 * through PinActivationTest.collect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ProActActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Key and T & C tabs, PIN tab offline: what the activation screen's tabs refuse, show and send. Nothing activates. */
@RunWith(RobolectricTestRunner.class)
public class ProActTabsTest {
    private ProActActivity activity;

    @Before
    public void openActivation() {
        AppSettings.loadConfig();
        // PIN must be allowed, or the PIN tab's tests would have no form to fill.
        AppSettings.allowPin = true;
        activity = Robolectric.buildActivity(ProActActivity.class).setup().get();
        assertFalse(AppSettings.activated);
    }

    /**
     * Switches the pager and waits for marker to appear, since a tab's views may not exist yet. It
     * returns the decor view so callers can search the whole window.
     */
    private View page(int tab, String marker) throws Exception {
        activity.viewPager.setCurrentItem(tab);
        LeaderboardSyncTest.waitUntil(() -> PinActivationTest.find(activity.getWindow().getDecorView(), TextView.class, marker) != null);
        return activity.getWindow().getDecorView();
    }

    @After
    public void letSnackbarsEnd() {
        Views.letSnackbarsEnd();
    }

    @Test
    public void keyTabRefusesKeysOfTheWrongFormAndAWrongKey() throws Exception {
        View root = page(0, "Activation Key");
        // The product key shown on the key tab is the device key.
        assertNotNull(PinActivationTest.find(root, TextView.class, "Product Key: " + AppSettings.deviceKey));
        // The key is picked so that its first letter differs from keySuffix's in both branches.
        // For example, a keySuffix starting with A gets BBBBBBBB.
        String wrong = DeviceCodeGenerator.keySuffix.startsWith("A") ? "BBBBBBBB" : "AAAAAAAA";
        // Too short, too long, a character outside R.string.pchar (0 and 1 are left out), and a well-formed key not this device's.
        for (String key : new String[]{"ABC", "ABCDEFGHJ", "ABCD0EFG", wrong}) {
            // Field and button are looked up again on each pass, by hint and by text.
            PinActivationTest.find(root, EditText.class, "Activation Key").setText(key);
            PinActivationTest.find(root, Button.class, "Activate").performClick();
            // Each refusal opens a new dialog, which is dismissed with Okay before the next key,
            // so the latest dialog is always this key's.
            BaseDialog refusal = (BaseDialog) ShadowDialog.getLatestDialog();
            assertTrue(key, refusal.isShowing());
            assertEquals(key, "Oops...", refusal.title.toString());
            assertEquals(key, "You provided an invalid activation key.", refusal.message.toString());
            Views.click(refusal, "Okay");
            assertFalse(refusal.isShowing());
        }
        assertFalse(AppSettings.activated);
        // No key was stored after any of the four refusals.
        assertEquals("", PreferenceStore.getInstance().prefs.getString("act_key", ""));
    }

    @Test
    public void termsTabShowsTheTermsWithThisDevicesKeyAndVersion() throws Exception {
        // The terms tab is the last page, found from the adapter's count.
        int last = activity.viewPager.getAdapter().getCount() - 1;
        assertEquals("T & C", activity.viewPager.getAdapter().getPageTitle(last).toString());
        activity.viewPager.setCurrentItem(last);
        LeaderboardSyncTest.waitUntil(() -> terms() != null);
        String terms = terms();
        assertNotNull(terms);
        // The terms embed this device's key in item 1 and the product version in item 7.
        assertTrue(terms, terms.startsWith("1. Your product key (" + AppSettings.deviceKey + ") is your Android Product ID."));
        assertTrue(terms, terms.contains("7. Your activation key will work only in version " + AppSettings.productVersion + ". "));
        assertFalse(terms, terms.contains("[") || terms.contains("]"));
    }

    @Test
    public void offlinePinRequestBuildsTheSmsToTheParserNumber() throws Exception {
        View root = page(1, "PIN");
        PinActivationTest.find(root, EditText.class, "PIN").setText("ab23 cd45 ef");
        PinActivationTest.find(root, EditText.class, "Phone Number").setText("+2348012345678");
        // Robolectric's default network has no internet capability: the app is offline.
        PinActivationTest.find(root, Button.class, "Get Activation Key").performClick();
        BaseDialog offline = (BaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hmm...", offline.title.toString());
        assertTrue(offline.message.toString().startsWith("It seems your device is not connected to the internet."));
        // Choosing Send SMS starts an SMS activity instead of contacting a server.
        Views.click(offline, "Send SMS");

        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:08000000003", sms.getDataString()); // the sample config's SMSParserNumber
        // The body joins the short name, the device key and the PIN, with the PIN's spaces dropped
        // and its letters upper-cased, so "ab23 cd45 ef" becomes AB23CD45EF.
        assertEquals("ACTIVATE * " + AppSettings.productShortName + " * " + AppSettings.deviceKey + " * AB23CD45EF", sms.getStringExtra("sms_body"));
        assertFalse(AppSettings.activated);
    }

    @Test
    public void pinTabRefusesAPinOfTheWrongSizeOrFormAndABadPhone() throws Exception {
        View root = page(1, "PIN");
        // The first three PINs fail with 9 characters, with 11, and with a 0. The last case has a
        // valid 10-character PIN, so only the phone number is at fault.
        String[][] cases = {
                {"AB23CD45E", "+2348012345678", "You provided an invalid PIN. Please check and retry."},
                {"AB23CD45EF7", "+2348012345678", "You provided an invalid PIN. Please check and retry."},
                {"AB23CD45E0", "+2348012345678", "You provided an invalid PIN. Please check and retry."},
                {"AB23CD45EF", "0801-234", "You provided an invalid mobile number. Please correct it."}};
        for (String[] c : cases) {
            // The wait lets the previous snackbar go first, so the one found next belongs to this
            // case.
            LeaderboardSyncTest.waitUntil(() -> snack() == null);
            PinActivationTest.find(root, EditText.class, "PIN").setText(c[0]);
            PinActivationTest.find(root, EditText.class, "Phone Number").setText(c[1]);
            PinActivationTest.find(root, Button.class, "Get Activation Key").performClick();
            LeaderboardSyncTest.waitUntil(() -> snack() != null);
            assertEquals(c[0], c[2], snack());
        }
        // Invalid input opens no dialog, starts no SMS and leaves the button label unchanged, so
        // nothing was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Get Activation Key", PinActivationTest.find(root, Button.class, "Get Activation Key").getText().toString());
    }

    private String terms() {
        // Finds the terms by their opening words, returning null until the tab has built them.
        for (View view : allViews(activity.getWindow().getDecorView()))
            if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("1. Your product key")) return ((TextView) view).getText().toString();
        return null;
    }

    /** The text of the snackbar on the screen, or null. */
    private String snack() {
        for (View view : allViews(activity.getWindow().getDecorView()))
            if (view.getId() == com.google.android.material.R.id.snackbar_text) return ((TextView) view).getText().toString();
        return null;
    }

    /**
     * Flattens the tree in collect's depth-first order.
     */
    private static java.util.List<View> allViews(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        PinActivationTest.collect(root, views);
        return views;
    }
}
