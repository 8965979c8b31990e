/*
 * Works the third page of ProActActivity's ViewPager against a local ApiServer, borrowing a
 * LeaderboardSyncTest instance for server and network setup. One test opens both help tips. It
 * checks that Proceed ends with a snackbar saying online payment is not available. It checks that
 * a bank-transfer form sent by the SMS menu item starts an ACTION_SENDTO intent with a
 * star-separated body, and that the buy button shows a dialog saying Play billing is not
 * available. The other test fills the forms with one bad field at a time and expects a matching
 * snackbar each time. Screen text is read by walking view trees through collect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ProActActivity;
import com.qualera.db.UserTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a key: online pay is refused by the server, a transfer's details go out by SMS, Google Play is not there. Nothing activates. */
@RunWith(RobolectricTestRunner.class)
public class BuyKeyTest {
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();
    private ProActActivity activity;
    private View page;

    @Before
    public void openBuyTab() throws Exception {
        server.startServer();
        AppSettings.loadConfig();
        // The user fields are set on the singleton before the activity is built; the email is
        // later expected prefilled in email_address.
        UserTable.getInstance().country = "Nigeria";
        UserTable.getInstance().email = "ada.obi@example.com";
        activity = Robolectric.buildActivity(ProActActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Index 2 must be the buy page; checking its title first makes a reordered pager fail here
        // and not at a missing view.
        assertEquals("Buy Activation Key", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        // The page's views may appear only after setCurrentItem, so the test waits for
        // sendProceedBtn; its root view is the top of the window's tree, so later lookups search
        // the whole screen.
        LeaderboardSyncTest.waitUntil(() -> activity.findViewById(R.id.sendProceedBtn) != null);
        page = activity.findViewById(R.id.sendProceedBtn).getRootView();
    }

    @After
    public void stopServer() {
        Views.letSnackbarsEnd();
        server.stopServer();
    }

    @Test
    public void onlinePayIsRefusedTransferGoesBySmsAndPlayIsUnavailable() throws Exception {
        // Two views share the tips id: the first is the first match in the whole tree, the second
        // is searched under sendProceedBtn's parent, so it is the one next to the transfer form;
        // help lists their labels in the same order.
        TextView[] tips = {page.findViewById(R.id.tips), ((View) page.findViewById(R.id.sendProceedBtn).getParent()).findViewById(R.id.tips)};
        String[] help = {"How does it work?", "What's Depositor Name?"};
        for (int i = 0; i < tips.length; i++) {
            assertEquals(help[i], tips[i].getText().toString());
            tips[i].performClick();
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(help[i]));
            ShadowDialog.getLatestDialog().dismiss();
        }
        assertEquals("ada.obi@example.com", ((EditText) page.findViewById(R.id.email_address)).getText().toString());
        page.findViewById(R.id.proceed).performClick();
        // waitUntil never fails on its own, so the assert that follows passes the snackbar text as
        // its message to show what appeared.
        LeaderboardSyncTest.waitUntil(() -> snacks().contains("Online payment is not available."));
        assertTrue(snacks(), snacks().contains("Online payment is not available. No payment was taken."));
        // Whatever dialog was shown last must be closed once the refusal is on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((Spinner) page.findViewById(R.id.bank_name)).setSelection(1);
        ((Spinner) page.findViewById(R.id.payment_method)).setSelection(2);
        ((EditText) page.findViewById(R.id.depositor_name)).setText("Ada Obi");
        // The send button opens a popup menu, and the test picks the SMS item by calling the
        // menu's click listener directly.
        page.findViewById(R.id.sendProceedBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_sms));
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Bank spinner position 1 maps to bankNames index 0, and method position 2 shows as
        // "Transfer"; the name is upper-cased, so the depositor name shows in capitals in the
        // body.
        assertEquals("smsto:" + AppSettings.normalizePhoneNumber(AppSettings.supportPhone), sms.getDataString());
        assertEquals("PAYMENT * " + AppSettings.productShortName + " * " + AppSettings.deviceKey + " * ADA OBI * "
                + AppSettings.unitPrice + " * " + AppSettings.bankNames.get(0).toUpperCase() + " * Transfer", sms.getStringExtra("sms_body"));

        ((View) page.findViewById(R.id.sendProceedBtn).getParent().getParent()).findViewById(R.id.buy_button).performClick();
        // The buy button is found two levels above sendProceedBtn, outside the transfer form.
        LeaderboardSyncTest.waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Google Play billing"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Google Play billing is not available on this device. Please choose another payment method."));
        // No dialog that is still showing may be a "Please wait..." dialog.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("Please wait..."));
        }
        // getNextStartedActivity removes the intent it returns, so the SMS intent is already gone
        // and null means the buy button started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppSettings.activated);
        assertEquals("", PreferenceStore.getInstance().prefs.getString("act_key", ""));
    }

    @Test
    public void formsWithABadEmailMethodBankOrNameAreRefused() throws Exception {
        ((EditText) page.findViewById(R.id.email_address)).setText("ada.obi");
        // An address with no @ or domain must be refused before anything is sent.
        refused(R.id.proceed, "Please enter a valid email address.");
        Spinner bank = page.findViewById(R.id.bank_name);
        Spinner method = page.findViewById(R.id.payment_method);
        EditText name = page.findViewById(R.id.depositor_name);
        name.setText("Ada Obi");
        bank.setSelection(1);
        method.setSelection(0);
        // Bank position 0 is not a real bank and method position 0 means no method; each check
        // fixes the earlier bad field so only one field is wrong.
        refused(R.id.sendProceedBtn, "You did not select a payment method. Please select a method if you want to retry.");
        bank.setSelection(0);
        method.setSelection(2);
        refused(R.id.sendProceedBtn, "You provided an invalid bank name. Please correct it and retry.");
        bank.setSelection(1);
        name.setText("Ada <Obi>");
        refused(R.id.sendProceedBtn, "The name you provided is invalid. Please correct it and retry.");
        // Every refusal stops before the popup menu, so no menu was created and no activity was
        // started in this test.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Idles the looper so spinner selections take effect, clicks the button, then waits for the
     * expected snackbar and asserts it appeared.
     */
    private void refused(int button, String message) throws Exception {
        // Spinner selections reach their listeners through the looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(button).performClick();
        LeaderboardSyncTest.waitUntil(() -> snacks().contains(message));
        assertTrue(snacks(), snacks().contains(message));
    }

    /** The texts of the snackbars shown on the screen. */
    private String snacks() {
        // Only views with the Material snackbar_text id count, searched over the activity's whole
        // window.
        StringBuilder all = new StringBuilder();
        collect(activity.getWindow().getDecorView(), all, true);
        return all.toString();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all, false);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all, boolean snacksOnly) {
        // Depth-first walk that appends each matching TextView's text and a newline; Buttons and
        // EditTexts are TextViews, so their text is included unless snacksOnly is set.
        if (view instanceof TextView && (!snacksOnly || view.getId() == com.google.android.material.R.id.snackbar_text)) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all, snacksOnly);
        }
    }
}
