package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 3: a connectivity change makes the monitor in target read the network type again
 * (DispatchTask kind 14).
 */
public final class MultiReceiver extends BroadcastReceiver {
    public final Object target;
    public final byte kind;

    public MultiReceiver(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new DispatchTask(this, context, (byte) 14).run();
    }
}
