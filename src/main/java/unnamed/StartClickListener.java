/*
 * Click handler for StartActivity whose mode byte picks the action. Mode 0 opens
 * NotificationActivity, 1 runs a BasicKeyValueLoader for the activity, 2 calls UiUtils.showOptions
 * with false, and any other value opens ProActActivity. The clicked view itself is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.gallatec.qualera.NotificationActivity;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.StartActivity;

public final class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final byte mode;

    public StartClickListener(StartActivity startActivity, byte b) {
        this.mode = b;
        this.activity = startActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        StartActivity activity = this.activity;
        switch (b) {
            case 0:
                int i = StartActivity.DEFAULT_MODE;
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                return;
            case 1:
                int i2 = StartActivity.DEFAULT_MODE;
                new BasicKeyValueLoader(activity).load();
                return;
            case 2:
                int i3 = StartActivity.DEFAULT_MODE;
                UiUtils.showOptions(activity, false);
                return;
            default:
                int i4 = StartActivity.DEFAULT_MODE;
                activity.startActivity(new Intent(activity, ProActActivity.class));
                return;
        }
    }
}
