/*
 * Robolectric tests of the start screen's drawer and support button. The About dialog shows the
 * configured text with its placeholders filled and copies the device key, each configured extra
 * link opens its URL, and the support dialog turns each configured phone number into a chat link.
 * Each test starts from a freshly built StartActivity with the config loaded.
 */
package com.gallatec.qualera;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.view.MenuItem;

import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;
import unnamed.BaseDialog;
import unnamed.WhatsAppLinkSpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, website pages and WhatsApp links; the product key copied from the about dialog. */
@RunWith(RobolectricTestRunner.class)
public class AboutLinksTest {
    private StartActivity start;

    /**
     * Loads the config and fills the shared user row before the activity is built, then calls
     * LauncherTest.idle so pending start-up work can run before the tests read the screen.
     */
    @Before
    public void openStart() {
        AppSettings.loadConfig();
        UserTable user = UserTable.getInstance();
        user.name = "Ada Obi";
        user.email = "ada.obi@example.com";
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LauncherTest.idle(1000);
    }

    @Test
    public void aboutShowsTheConfigTextAndCopiesTheProductKey() {
        MenuItem about = start.navigationView.getMenu().findItem(R.id.aboutQualeraMenu);
        assertEquals("About " + AppSettings.productName, about.getTitle().toString());
        start.onNavigationItemSelected(about);
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        // The config's About text, its placeholders filled: the sample names the product and its key.
        assertEquals(AppSettings.about, dialog.message.toString());
        assertTrue(AppSettings.about, AppSettings.about.contains(AppSettings.productName) && AppSettings.about.contains(AppSettings.deviceKey));
        // No '[' may remain, so every bracketed placeholder in the configured About text has been
        // replaced.
        assertFalse(AppSettings.about, AppSettings.about.contains("["));

        // The positive button both closes the dialog and puts the device key on the clipboard, and
        // a snackbar then confirms the copy.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppSettings.deviceKey, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        LauncherTest.idle(500);
        assertNotNull(LauncherTest.findByText(start.navigationView.getRootView(), "Activation key copied"));
        // Let the snackbar time out, so the shared SnackbarManager holds none into the next test.
        LauncherTest.idle(5000);
    }

    @Test
    public void websitePagesAndWhatsAppNumbersOpenTheirLinks() {
        assertFalse(AppSettings.extraLinks.isEmpty());
        // Each extraLinks entry maps a drawer title to a URL. The drawer item is found by its
        // title (the last match wins), and choosing it must start an ACTION_VIEW intent for
        // exactly that URL.
        for (Object link : AppSettings.extraLinks.entrySet()) {
            Map.Entry page = (Map.Entry) link;
            MenuItem item = null;
            for (int i = 0; i < start.navigationView.getMenu().size(); i++)
                if (page.getKey().equals(start.navigationView.getMenu().getItem(i).getTitle().toString())) item = start.navigationView.getMenu().getItem(i);
            assertNotNull("no drawer entry for " + page.getKey(), item);
            start.onNavigationItemSelected(item);
            Intent opened = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(page.getValue(), opened.getDataString());
        }

        start.findViewById(R.id.support_button).performClick();
        LauncherTest.idle(500);
        BaseDialog support = (BaseDialog) ShadowDialog.getLatestDialog();
        Spanned text = (Spanned) support.messageView.getText();
        WhatsAppLinkSpan[] links = text.getSpans(0, text.length(), WhatsAppLinkSpan.class);
        // There is one link span per number that normalizePhoneNumbers finds in the configured
        // value, and the first span covers the text of normalizePhoneNumber of that same value.
        assertEquals(AppSettings.normalizePhoneNumbers(AppSettings.whatsappNumber).length, links.length);
        String number = text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString();
        assertEquals(AppSettings.normalizePhoneNumber(AppSettings.whatsappNumber), number);
        links[0].onClick(support.messageView);
        // The span's start is read from the application's shadow, not the activity's. The intent
        // must address the chat service with the number as shown, and the support dialog stays
        // open afterwards.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://wa.me/" + number, chat.getDataString());
        assertTrue(support.isShowing());
    }
}
