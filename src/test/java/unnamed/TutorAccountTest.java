package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.ncee.R;
import com.gallatec.qualera.LiteratureActivity;
import com.google.gson.Gson;
import com.qualera.db.UserTable;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the AI tutor account is verified by a mailed code, refreshed and reset; buying tokens ends at an unpaid checkout. */
@RunWith(RobolectricTestRunner.class)
public class TutorAccountTest {
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();
    private LiteratureActivity activity;
    private Dialog tutor;

    @Before
    public void openTutor() throws Exception {
        server.startServer();
        AppSettings.loadConfig();
        UserTable.getInstance().email = "ada.obi@example.com";
        UserTable.getInstance().country = "Nigeria";
        prefs().edit().remove("lecture_set_auth").remove("lecture_set_free_tok").remove("lecture_set_paid_tok").commit();
        activity = Robolectric.buildActivity(LiteratureActivity.class).setup().get();
        TutorLauncher.open(activity);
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
        assertEquals("ada.obi@example.com", ((EditText) find(emailPrompt.getWindow().getDecorView(), EditText.class, null)).getText().toString());
        Dialog codePrompt = answer(emailPrompt, null);
        assertTrue(texts(codePrompt).contains("A verification code has been sent"));
        // The user reads the code from the mail; the stand-in server keeps what it mailed.
        Map account = account("ada.obi@example.com");
        Dialog verified = answer((AlertDialog) codePrompt, (String) account.get("verify_code"));
        assertTrue(texts(verified).contains("Your email address has been verified."));
        assertEquals(account.get("auth_key"), prefs().getString("lecture_set_auth", ""));
        assertEquals(20000, prefs().getInt("lecture_set_free_tok", 0));

        Dialog settings = settings();
        assertTrue(texts(settings), texts(settings).contains("Change"));
        assertTrue(texts(settings), texts(settings).contains("\n20000\n"));
        click(settings, "Refresh");
        assertTrue(texts(waitForDialog(settings)).contains("Free tokens: 20000, paid tokens: 0."));

        String oldKey = prefs().getString("lecture_set_auth", "");
        Dialog reset = settings();
        click(reset, "Reset");
        LeaderboardSyncTest.waitUntil(() -> !oldKey.equals(prefs().getString("lecture_set_auth", "")));
        assertNotEquals(oldKey, prefs().getString("lecture_set_auth", ""));
        assertEquals(prefs().getString("lecture_set_auth", ""), account("ada.obi@example.com").get("auth_key"));

        click(settings(), "Buy");
        AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("100000", ((EditText) find(quantity.getWindow().getDecorView(), EditText.class, null)).getText().toString());
        BaseDialog offer = (BaseDialog) answer(quantity, null);
        assertTrue(texts(offer).contains("Proceed to the checkout page to buy 100000 tokens."));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        Dialog refused = answer((AlertDialog) codePrompt, "000000x");
        assertTrue(texts(refused).contains("The verification code is not correct."));
        assertEquals("", prefs().getString("lecture_set_auth", ""));

        click(settings(), "Buy");
        AlertDialog quantity = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(quantity.getWindow().getDecorView(), EditText.class, null)).setText("0");
        quantity.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(quantity, ShadowDialog.getLatestDialog());
        assertEquals(0, ((Map) readStore().get("checkouts")).size());
    }

    private Dialog settings() throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        tutor.findViewById(R.id.settings_btn).performClick();
        return waitForDialog(before);
    }

    /** Types text (when given) into the prompt, presses its positive button and waits for the next dialog. */
    private static Dialog answer(AlertDialog prompt, String text) throws Exception {
        if (text != null) {
            ((EditText) find(prompt.getWindow().getDecorView(), EditText.class, null)).setText(text);
        }
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForDialog(prompt);
    }

    private static Dialog waitForDialog(Dialog before) throws Exception {
        LeaderboardSyncTest.waitUntil(() -> ShadowDialog.getLatestDialog() != before
                && !texts(ShadowDialog.getLatestDialog()).contains("Please wait..."));
        assertNotEquals(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, String text) {
        View button = find(dialog.getWindow().getDecorView(), TextView.class, text);
        assertNotNull(text, button);
        button.performClick();
    }

    private static View find(View view, Class type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(Dialog dialog) {
        StringBuilder all = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    private static Map readStore() throws Exception {
        File store = new File(System.getProperty("qualera.server.dir"), "store.json");
        return new Gson().fromJson(new String(Files.readAllBytes(store.toPath()), "UTF-8"), Map.class);
    }

    private static Map account(String email) throws Exception {
        for (Object account : ((Map) readStore().get("accounts")).values()) {
            if (email.equals(((Map) account).get("email"))) return (Map) account;
        }
        return null;
    }

    private static SharedPreferences prefs() {
        return PreferenceStore.getInstance().prefs;
    }
}
