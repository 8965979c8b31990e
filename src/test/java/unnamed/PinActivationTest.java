/*
 * Sends a PIN activation against the API server and checks that the refusal leaves nothing
 * activated or stored. The server start is borrowed from a LeaderboardSyncTest instance. collect
 * and find walk the decor view tree so that widgets can be located by hint or text, and
 * ProActTabsTest reuses both.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatec.qualera.ProActActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qualera.server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A PIN sent from the PIN tab is refused by the API server; the app stays unactivated and says so. */
@RunWith(RobolectricTestRunner.class)
public class PinActivationTest {
    /**
     * This instance is used only for its startServer; teardown stops ApiServer directly.
     */
    private final LeaderboardSyncTest server = new LeaderboardSyncTest();

    @Before
    public void startServer() throws Exception {
        server.startServer();
    }

    @After
    public void stopServer() {
        // Any snackbar still shown is let end before the next test.
        Views.letSnackbarsEnd();
        ApiServer.stop();
    }

    /**
     * Depth-first, parent before children, so find returns the first match in that order.
     */
    static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
    }

    /**
     * Matches a view of the given type whose hint or text equals text exactly, and returns null if
     * none matches. type must be TextView or a subclass, because every match is cast to TextView.
     */
    static <T extends View> T find(View root, Class<T> type, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views)
            if (type.isInstance(v) && (text.equals(String.valueOf(((TextView) v).getHint())) || text.equals(((TextView) v).getText().toString())))
                return type.cast(v);
        return null;
    }

    @Test
    public void refusedPinLeavesTheAppUnactivated() throws Exception {
        AppSettings.loadConfig();
        // PIN activation must be allowed for the PIN tab to be usable.
        AppSettings.allowPin = true;
        ProActActivity activity = Robolectric.buildActivity(ProActActivity.class).setup().get();
        assertFalse(AppSettings.activated);
        // Page 1 is the PIN tab, and its views may appear only after the page change, hence the
        // wait.
        activity.viewPager.setCurrentItem(1);
        LeaderboardSyncTest.waitUntil(() -> find(activity.getWindow().getDecorView(), EditText.class, "PIN") != null);
        View root = activity.getWindow().getDecorView();

        // ProActTabsTest shows this spaced, lower-case input becoming AB23CD45EF.
        find(root, EditText.class, "PIN").setText("ab23 cd45 ef");
        find(root, EditText.class, "Phone Number").setText("+2348012345678");
        Button submit = find(root, Button.class, "Get Activation Key");
        submit.performClick();
        // Right after the click the button reads PROCESSING... and stays disabled until the server
        // answers, so waiting for it to be enabled waits for the reply.
        assertEquals("PROCESSING...", submit.getText().toString());
        LeaderboardSyncTest.waitUntil(submit::isEnabled);

        assertTrue(submit.isEnabled());
        assertEquals("Get Activation Key", submit.getText().toString());
        assertTrue(find(root, TextView.class, "PIN activation is not available. Your product was not activated.") != null);
        assertFalse(AppSettings.activated);
        // No activation key was stored.
        assertEquals("", ((SharedPreferences) PreferenceStore.getInstance().prefs).getString("act_key", ""));
    }
}
