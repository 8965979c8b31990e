// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.window.OnBackInvokedCallback;

/** Hands a platform back callback to a BackHandler (kind 0, the only kind built). */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackHandler handler;
    public final byte kind;

    public BackCallbackAdapter(BackHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        this.handler.handleBack();
    }
}
