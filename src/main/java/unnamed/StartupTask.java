package unnamed;

import android.widget.TextView;

import com.gallatec.ncee.R;
import com.gallatec.qualera.SplashActivity;

/**
 * Startup work run through TypedHolder.runInBackground while the splash animation plays: close
 * runs first on the main thread, onFailed in the background and onReady back on the main
 * thread. Kind 13 loads the app configuration and then shows the product name it holds.
 */
public final class StartupTask implements PlaybackCallbacks {
    public final SplashActivity activity;
    public final byte kind;

    public StartupTask(SplashActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void close() {
    }

    // Background part: loads the configuration once per process.
    @Override
    public final void onFailed() {
        AppSettings.loadConfig();
    }

    // Main-thread part: the name was empty until the configuration was loaded.
    @Override
    public final void onReady() {
        if (activity.isFinishing()) {
            return;
        }
        TextView productName = activity.findViewById(R.id.product_name);
        productName.setText(AppSettings.productName);
    }
}
