/*
 * Relays a constraints-changed broadcast to WorkManager's SystemAlarmService by starting it with
 * the ACTION_CONSTRAINTS_CHANGED action. Subclasses inherit this behaviour because onReceive is
 * final.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {
    public static final String TAG = Logger.tagWithPrefix("ConstraintProxy");

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Logger.get().debug(TAG, "onReceive : " + intent);
        String action = "ACTION_CONSTRAINTS_CHANGED";
        // The received intent is only logged. The service gets a fresh explicit intent that
        // carries nothing but the action.
        Intent intent1 = new Intent(context, SystemAlarmService.class);
        intent1.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent1);
    }
}
