/*
 * Base activity that gives its subclasses result dispatch, usage logging, the notification
 * parameter, status-bar styling and a toolbar. onCreate builds the result launcher, records
 * getScreenName, reads notify_parameter from the launching intent and picks system-UI flags from
 * the night-mode setting. onActivityResult hands a successful result to the Callback registered
 * under its request code in pendingResults. startActivityByName builds a class name from a short
 * name and passes the same notify_parameter extra that onCreate reads.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.qualera.db.UsageTable;

import java.util.HashMap;

public abstract class NavigableActivity extends BaseActivity {

    public String notifyParameter = "";
    /**
     * Maps Integer request codes to Callback objects that onActivityResult invokes.
     */
    public final HashMap pendingResults = new HashMap();

    public final void cancelPendingResult() {
        // Only request code 1915 is removed here; other registered callbacks stay in the map.
        Integer integer = 1915;
        if (pendingResults.containsKey(integer)) {
            pendingResults.remove(integer);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
        // Only RESULT_OK (-1) reaches a callback. The entry is not removed after the call, so a
        // second result with the same code calls it again.
        if (i2 == -1) {
            Integer rc = Integer.valueOf(i);
            if (pendingResults.containsKey(rc)) {
                Callback fn = (Callback) pendingResults.get(Integer.valueOf(i));
                fn.onResult(data);
            }
        }
    }

    @Override 
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstFocusHandled makes onFirstFocus run only once per activity instance, on the first
        // gain of focus; later focus changes go only to the superclass.
        if (hasFocus && !firstFocusHandled) {
            onFirstFocus();
            firstFocusHandled = true;
        }
    }

    public void onFirstFocus() {}

    /**
     * Overridable name that onCreate records; the default is "about".
     */
    public String getScreenName() {
        return "about";
    }

    public Callback activeCallback = null;
    public boolean firstFocusHandled = false;

    public static void startActivityByName(Context ctx, String activityName, String notifyParam) {
        String name = activityName;
        // Adds the suffix only when it is missing, so "Settings" and "SettingsActivity" both give
        // "SettingsActivity".
        if (!name.endsWith("Activity")) {
            name += "Activity";
        }
        // The tutor screen is opened through TutorLauncher instead of by class name; this cast
        // requires ctx to be a NavigableActivity.
        if (name.equalsIgnoreCase("AITutorActivity")) {
            TutorLauncher.open((NavigableActivity) ctx);
            return;
        }
        String className = "com.gallatec.qualera." + name;
        // An unknown class name or a failed start is swallowed, so a bad name does nothing
        // visible.
        try {
            Class cls = Class.forName(className);
            Intent intent = new Intent(ctx, cls);
            intent.putExtra("notify_parameter", notifyParam);
            ctx.startActivity(intent);
        } catch (Exception ignored) {}
    }

    public ActivityResultLauncher loader;

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultContracts.StartActivityForResult config = new ActivityResultContracts.StartActivityForResult();
        ClientOptions options = new ClientOptions(this, (byte) 0);
        loader = createLoader(options, config);
        // getScreenName is called during onCreate, so a subclass override must not depend on state
        // that the subclass sets after calling super.onCreate.
        UsageTable.recordUsage(getScreenName());
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("notify_parameter")) {
            notifyParameter = extras.getString("notify_parameter");
        }
        // In day mode flag 8192 is set on the decor view; in any other mode all system-UI flags
        // are cleared to 0.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_NO) {
            getWindow().getDecorView().setSystemUiVisibility(8192);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    public final void setupToolbar(String title) {
        setupToolbarWithListener(title, new DispatchRunnable5(this, (byte) 1));
    }

    public final void setupToolbarWithListener(String title, Runnable onBack) {
        // The layout must contain a Toolbar with id toolbar. setSupportActionBar has to come
        // first, because getSupportActionBar returns the bar it installs.
        Toolbar toolbar = (Toolbar) findViewById(com.gallatec.ncee.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(title);
        toolbar.setTitle(title);
        // A null onBack leaves the navigation icon without a click listener.
        if (onBack != null) {
            toolbar.setNavigationOnClickListener(new RunnableClickListener(onBack, (byte) 0));
        }
    }

}
