/*
 * Walks the tutor account settings against the local API server: email verification with the code
 * read back from the server's store, refresh, key reset and a token purchase up to the checkout
 * page. It also checks that a wrong code and a zero quantity are refused. Setup gives the user an
 * email and a country, clears the stored auth key and token counts, and opens the tutor from the
 * literature screen. Each step clicks through dialogs and then calls waitForDialog, which waits
 * for a new dialog that isn't showing "Please wait...", so the dialog it returns holds the step's
 * outcome.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.ncee.R;
import com.gallatec.qualera.LiteratureActivity;
import com.qualera.db.UserTable;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Views.*;
import static org.robolectric.Shadows.shadowOf;

/** The AI tutor account is verified by a mailed code, refreshed and reset; buying tokens ends at an unpaid checkout. */
@RunWith(RobolectricTestRunner.class)
public class TutorAccountTest {
    /**
     * Provides startServer and stopServer.
     */
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();
    private LiteratureActivity activity;
    private Dialog tutor;

    @Before
    public void openTutor() throws Exception {
        server.startServer();
        AppSettings.loadConfig();
        UserTable.getInstance().email = "ada.obi@example.com";
        UserTable.getInstance().country = "Nigeria";
        // Removing the auth key and both token counts leaves the account unverified at the start
        // of each test.
        prefs().edit().remove("lecture_set_auth").remove("lecture_set_free_tok").remove("lecture_set_paid_tok").commit();
        activity = Robolectric.buildActivity(LiteratureActivity.class).setup().get();
        TutorLauncher.open(activity);
        // The tutor window opened by TutorLauncher is the latest dialog; its settings button is
        // clicked in settings().
        tutor = ShadowDialog.getLatestDialog();
    }

    @After
    public void stopServer() {
        server.stopServer();
    }

    @Test
    public void accountIsVerifiedRefreshedResetAndTokensGoToAnUnpaidCheckout() throws Exception {
        click(settings(), "Verify");
        AlertDialog emailPrompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ada.obi@example.com", input(emailPrompt).getText().toString());
        // Accepting the prefilled email asks the server to mail a code and leads on to the code
        // prompt.
        Dialog codePrompt = answer(emailPrompt, null);
        assertTrue(texts(codePrompt).contains("A verification code has been sent"));
        // The user reads the code from the mail; the stand-in server keeps what it mailed.
        Map account = account("ada.obi@example.com");
        // The code is read from the server's account record, which is found by email.
        Dialog verified = answer((AlertDialog) codePrompt, (String) account.get("verify_code"));
        assertTrue(texts(verified).contains("Your email address has been verified."));
        assertEquals(account.get("auth_key"), prefs().getString("lecture_set_auth", ""));
        // A newly verified account has 20000 free tokens stored locally.
        assertEquals(20000, prefs().getInt("lecture_set_free_tok", 0));

        Dialog settings = settings();
        assertTrue(texts(settings), texts(settings).contains("Change"));
        // Once the account is verified, settings offer Change and show the token count on a line
        // of its own.
        assertTrue(texts(settings), texts(settings).contains("\n20000\n"));
        click(settings, "Refresh");
        assertTrue(texts(waitForDialog(settings)).contains("Free tokens: 20000, paid tokens: 0."));

        // After Reset the wait ends once the stored key changes, and the new key must match the
        // server's record.
        String oldKey = prefs().getString("lecture_set_auth", "");
        click(settings(), "Reset");
        LeaderboardSyncTest.waitUntil(() -> !oldKey.equals(prefs().getString("lecture_set_auth", "")));
        assertNotEquals(oldKey, prefs().getString("lecture_set_auth", ""));
        assertEquals(prefs().getString("lecture_set_auth", ""), account("ada.obi@example.com").get("auth_key"));

        click(settings(), "Buy");
        AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
        // The quantity prompt is prefilled with 100000, and the offer repeats that number.
        assertEquals("100000", input(quantity).getText().toString());
        BaseDialog offer = (BaseDialog) answer(quantity, null);
        assertTrue(texts(offer).contains("Proceed to the checkout page to buy 100000 tokens."));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The checkout opens as a view intent at the API server's /checkout/ path. No payment
        // follows, so paid tokens stay 0 both locally and on the server.
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("http://127.0.0.1:" + qualera.server.ApiServer.port() + "/checkout/"));
        assertEquals(0, prefs().getInt("lecture_set_paid_tok", 0));
        assertEquals(0.0, (Double) account("ada.obi@example.com").get("paid_token"), 0.0);
    }

    @Test
    public void wrongCodeAndEmptyQuantityAreRefused() throws Exception {
        click(settings(), "Verify");
        Dialog codePrompt = answer((AlertDialog) ShadowDialog.getLatestDialog(), null);
        // A wrong code leaves the auth key empty.
        Dialog refused = answer((AlertDialog) codePrompt, "000000x");
        assertTrue(texts(refused).contains("The verification code is not correct."));
        assertEquals("", prefs().getString("lecture_set_auth", ""));

        click(settings(), "Buy");
        AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
        input(quantity).setText("0");
        quantity.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A zero quantity is refused without leaving the prompt: it is still the latest dialog,
        // and the server recorded no checkout.
        assertEquals(quantity, ShadowDialog.getLatestDialog());
        assertEquals(0, ((Map) serverStore().get("checkouts")).size());
    }

    private Dialog settings() throws Exception {
        // The dialog latest before the click is kept, so the wait can tell when a new one has
        // appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        tutor.findViewById(R.id.settings_btn).performClick();
        return waitForDialog(before);
    }

    /** Types text (when given) into the prompt, presses its positive button and waits for the next dialog. */
    private static Dialog answer(AlertDialog prompt, String text) throws Exception {
        if (text != null) input(prompt).setText(text);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForDialog(prompt);
    }

    /**
     * The wait needs both conditions: the latest dialog must differ from before and must not show
     * "Please wait...", which a request in progress puts up first.
     */
    private static Dialog waitForDialog(Dialog before) throws Exception {
        LeaderboardSyncTest.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && !texts(ShadowDialog.getLatestDialog()).contains("Please wait..."));
        assertNotEquals(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    private static Map account(String email) throws Exception {
        // Returns the first account in the server store with this email, or null if none has it.
        for (Object account : ((Map) serverStore().get("accounts")).values()) if (email.equals(((Map) account).get("email"))) return (Map) account;
        return null;
    }

    private static SharedPreferences prefs() {
        return PreferenceStore.getInstance().prefs;
    }
}
