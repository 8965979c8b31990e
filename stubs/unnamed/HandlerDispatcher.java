// Stand-in for a renamed kotlinx.coroutines internal (the Android main dispatcher) that
// MainDispatcherLoader names: runs coroutine blocks by posting them to a Handler; the immediate form
// runs them at once when already on the handler's thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerDispatcher extends MainCoroutineDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;

    public HandlerDispatcher(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public final MainCoroutineDispatcher getImmediate() {
        return this.invokeImmediately ? this : new HandlerDispatcher(this.handler, true);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        return !this.invokeImmediately || Looper.myLooper() != this.handler.getLooper();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        this.handler.post(block);
    }

    @Override
    public final String toString() {
        return this.invokeImmediately ? "Main.immediate" : "Main";
    }
}
