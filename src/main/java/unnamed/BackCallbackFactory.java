/*
 * Builds an Android back-invoked callback from four handlers (started, progressed, invoked,
 * cancelled), null-checking each through getClass before wrapping them all in a
 * BackAnimationCallback.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createBackCallback(DbFunction onBackStarted, DbFunction onBackProgressed, ValueProvider3 onBackInvoked, ValueProvider3 onBackCancelled) {
        onBackStarted.getClass();
        onBackProgressed.getClass();
        onBackInvoked.getClass();
        onBackCancelled.getClass();
        return new BackAnimationCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
