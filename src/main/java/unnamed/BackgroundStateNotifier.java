/*
 * Runs on a background-state change: under the shared OptionsHolder.LOCK it walks every registered
 * OptionsHolder and, for each holder whose background-notify flag is set, visits its background
 * listeners. When the app comes back to the foreground (inBackground false), the holder found
 * through each listener's app field has its syncer scheduled for a sync. Moving into the
 * background only logs for each enabled holder. The static AtomicReference instance starts out
 * empty.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements AppLifecycleListener {
    public static final AtomicReference instance = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean inBackground) {
        synchronized (OptionsHolder.LOCK) {
            // The map's values are copied into a list while the lock is held, so the loop walks a
            // snapshot rather than the live map view.
            ArrayList arrayList = new ArrayList(OptionsHolder.INSTANCES.values());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                OptionsHolder app = (OptionsHolder) it.next();
                if (app.backgroundNotifyEnabled.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    // Iterating a CopyOnWriteArrayList covers the listeners present when the loop
                    // began, and listeners added during the loop don't disturb it.
                    for (AppBackgroundListener listener : (CopyOnWriteArrayList<AppBackgroundListener>) app.backgroundStateListeners) {
                        // The sync target comes from the listener's own app field, not from the
                        // holder currently being iterated.
                        OptionsHolder owner = listener.app;
                        if (!inBackground) {
                            ((ConnectivityAwareSyncer) owner.syncerProvider.get()).scheduleSync();
                        }
                    }
                }
            }
        }
    }
}
