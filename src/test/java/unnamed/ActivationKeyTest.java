/*
 * Checks that a well-formed but wrong activation key is refused on ProActActivity. A key of the
 * configured length is built from the pchar alphabet and confirmed to differ from
 * DeviceCodeGenerator.keySuffix. It is put in an EditText and submitted through a ClickDispatcher.
 * The app must stay unactivated, store no act_key, and show a dialog.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.qualera.ProActActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The licence stays in force: a well-formed key that is not this device's is refused and stores nothing. */
@RunWith(RobolectricTestRunner.class)
public class ActivationKeyTest {

    @Test
    public void wrongKeyIsRefusedAndNothingIsActivated() {
        AppSettings.loadConfig();
        ProActActivity activity = Robolectric.buildActivity(ProActActivity.class).setup().get();
        assertFalse(AppSettings.activated);
        String alphabet = activity.getString(com.gallatec.ncee.R.string.pchar);
        int size = activity.getResources().getInteger(com.gallatec.ncee.R.integer.ak_size);
        StringBuilder wrong = new StringBuilder();
        // Cycles through the alphabet with a modulo, so every character is allowed and the length
        // is exactly ak_size; for example, size 5 with a 3-character alphabet gives the characters
        // at indexes 0,1,2,0,1.
        for (int i = 0; i < size; i++) wrong.append(alphabet.charAt(i % alphabet.length()));
        // If the built key equalled the real suffix, the test would be checking acceptance, so it
        // stops here in that case.
        assertFalse(wrong.toString().equals(DeviceCodeGenerator.keySuffix));

        EditText keyBox = new EditText(activity);
        keyBox.setText(wrong);
        // The key reaches the dispatcher only through keyBox; the Button is a fresh view that is
        // not on the screen.
        new ClickDispatcher(keyBox, (byte) 23).onClick(new Button(activity));

        assertFalse(AppSettings.activated);
        // An empty default means act_key is either absent or empty.
        assertEquals("", ((SharedPreferences) PreferenceStore.getInstance().prefs).getString("act_key", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
