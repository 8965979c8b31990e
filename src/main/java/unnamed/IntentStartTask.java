/*
 * Runs the stored intent through the GoogleApiActivity as an activity-for-result launch. A null
 * intent makes start do nothing.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class IntentStartTask extends ActivityTask {
    public final Intent intent;
    public final GoogleApiActivity activity;

    public IntentStartTask(Intent intent, GoogleApiActivity activity) {
        this.intent = intent;
        this.activity = activity;
    }

    @Override  // ActivityTask
    public final void start() {
        Intent intent = this.intent;
        if(intent != null) {
            // Request code 2 is what the activity's result handling receives for this launch.
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
