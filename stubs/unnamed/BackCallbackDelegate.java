// Stand-in for a renamed Material/androidx internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

/** Registers a back callback (Android 13 and later) that hands the back gesture to a handler. */
public final class BackCallbackDelegate {
    public OnBackInvokedCallback callback;

    public final void startListening(final Object backHandler, View view, boolean priorityOverlay) {
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        this.callback = new OnBackInvokedCallback() {
            @Override
            public void onBackInvoked() {
                ((MaterialBackHandler) backHandler).handleBackInvoked();
            }
        };
        dispatcher.registerOnBackInvokedCallback(priorityOverlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.callback);
    }

    public final void stopListening(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null && this.callback != null) {
            dispatcher.unregisterOnBackInvokedCallback(this.callback);
        }
        this.callback = null;
    }
}
