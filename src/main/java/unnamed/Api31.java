/*
 * Reports a network type to a NetworkTypeMonitor: 10 when the telephony display info carries one
 * of the listed 5G NSA overrides, otherwise 5. Below API 31, with no TelephonyManager, or when
 * setup throws, 5 is reported at once; otherwise a one-shot DisplayInfoCallback reports later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.util.concurrent.Executor;

/**
 * On API 31 and above, a 4G connection (type 5) is told apart from 5G non-standalone (type 10)
 * by the telephony display info.
 */
public final class Api31 {

    public static void resolveNetworkType(Context context, final NetworkTypeMonitor observer) {
        try {
            final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below API 31 the telephony callback can't be registered, so 5 is reported at once,
            // as it is when no TelephonyManager is available.
            if (telephony == null || Build.VERSION.SDK_INT < 31) {
                observer.updateNetworkType(5);
                return;
            }
            // Runs each callback event on whatever thread delivers it, with no hand-off to another
            // thread.
            Executor direct = new Executor() {
                @Override
                public void execute(Runnable command) {
                    command.run();
                }
            };
            telephony.registerTelephonyCallback(direct, new DisplayInfoCallback(telephony, observer));
        } catch (RuntimeException e) {
            // Any runtime failure while getting the service or registering the callback also falls
            // back to 5.
            observer.updateNetworkType(5);
        }
    }

    /** Reads the display info once, then unregisters itself. */
    static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        final TelephonyManager telephony;
        final NetworkTypeMonitor observer;

        DisplayInfoCallback(TelephonyManager telephony, NetworkTypeMonitor observer) {
            this.telephony = telephony;
            this.observer = observer;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int override = info.getOverrideNetworkType();
            // 3, 4 and 5 are the 5G NSA overrides (NR_NSA, NR_NSA_MMWAVE, NR_ADVANCED).
            boolean nsa = override == 3 || override == 4 || override == 5;
            observer.updateNetworkType(nsa ? 10 : 5);
            // Unregistering after the first event makes this a one-shot query; calling
            // resolveNetworkType again registers a new callback.
            telephony.unregisterTelephonyCallback(this);
        }
    }
}
