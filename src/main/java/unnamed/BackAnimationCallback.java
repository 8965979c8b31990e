/*
 * Adapts the API 34 back-animation callback to four fixed handlers. The started and progressed
 * events each wrap the platform event in a new BackEventCompat before calling invoke. The invoked
 * and cancelled events call provideValue with no argument. Each callback uses its field directly,
 * so a null handler throws NullPointerException when its event arrives.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/**
 * The back callback of API 34: start and progress events are handed on as BackEventCompat values,
 * the invoke and cancel events as plain calls.
 */
public final class BackAnimationCallback implements OnBackAnimationCallback {
    public final DbFunction onBackStarted;
    public final DbFunction onBackProgressed;
    public final ValueProvider3 onBackInvoked;
    public final ValueProvider3 onBackCancelled;

    public BackAnimationCallback(DbFunction onBackStarted, DbFunction onBackProgressed, ValueProvider3 onBackInvoked, ValueProvider3 onBackCancelled) {
        this.onBackStarted = onBackStarted;
        this.onBackProgressed = onBackProgressed;
        this.onBackInvoked = onBackInvoked;
        this.onBackCancelled = onBackCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        onBackStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        onBackProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        onBackInvoked.provideValue();
    }

    @Override
    public void onBackCancelled() {
        onBackCancelled.provideValue();
    }
}
