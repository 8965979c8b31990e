// Stand-in for a renamed Play-billing internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives purchase updates for a ServiceConnectionHolder, in the foreground or the background.
 * There is no store here, so a broadcast only records that the holder heard from it.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final ServiceConnectionHolder holder;
    public final boolean foreground;

    public StateReceiver(ServiceConnectionHolder holder, boolean foreground) {
        this.holder = holder;
        this.foreground = foreground;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        holder.connected = true;
    }
}
