/*
 * Checks that a question's error report reaches the server. ApiServer is started on a free port
 * with a temp data directory, and the app is pointed at it through a system property. The active
 * network is also given internet capability. The test opens ScreenButtonListener.reportError's
 * form on a StartActivity, types into its second text field and presses the positive button. It
 * then polls the server's store.json until the text appears, and checks that the question
 * reference is stored too.
 */
package unnamed;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.gallatec.qualera.StartActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import qualera.server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The error report form of a question posts its values as feedback, which the API stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * The test starts the server itself, so only teardown is declared here.
     */
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Depth-first, so fields end up in the order the form's view tree holds them.
     */
    static void collect(android.view.View view, java.util.List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), fields);
        }
    }

    @Test
    public void reportedErrorReachesTheServer() throws Exception {
        Path dir = Files.createTempDirectory("stub-server");
        System.setProperty("qualera.server.dir", dir.toString());
        // Port 0 lets the server pick a free port, read back by ApiServer.port() to build the URL;
        // the data directory property is set before start.
        ApiServer.start(0);
        System.setProperty("qualera.api.url", "http://127.0.0.1:" + ApiServer.port() + "/");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Without internet capability on the active network the app would see no connection.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        AppSettings.loadConfig();

        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ScreenButtonListener.reportError(activity, "Physics, 2019, q17");
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        collect(form.getWindow().getDecorView(), fields);
        // Index 1 is the second EditText in tree order, the one for the error text.
        EditText error = fields.get(1);
        error.setText("Option C is the right answer, not B");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Path store = dir.resolve("store.json");
        // A missing file, or a read that fails while the file is being written, counts as not done
        // yet; polling ends after 200 rounds.
        LeaderboardSyncTest.waitUntil(() -> {
            try {
                return Files.isRegularFile(store) && new String(Files.readAllBytes(store), StandardCharsets.UTF_8).contains("Option C is the right answer");
            } catch (java.io.IOException e) {
                return false;
            }
        });
        String kept = new String(Files.readAllBytes(store), StandardCharsets.UTF_8);
        assertTrue(kept, kept.contains("Option C is the right answer, not B"));
        // q17 comes from the question reference passed to reportError.
        assertTrue(kept, kept.contains("q17"));
    }
}
