package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

/**
 * Forwards every broadcast it receives to SystemAlarmService as ACTION_CONSTRAINTS_CHANGED. The
 * intent's contents are only logged.
 */
public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {
    public static final String TAG = Logger2.tag("ConstraintProxy");

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Logger2.get().debug(TAG, "onReceive : " + intent);
        String action = AlarmCommands.ACTION;
        Intent intent1 = new Intent(context, SystemAlarmService.class);
        intent1.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent1);
    }
}
