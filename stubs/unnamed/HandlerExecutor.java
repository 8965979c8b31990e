// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks by posting them to a handler (kind 0, the only one built). */
public final class HandlerExecutor implements Executor {
    public final Handler handler;
    public final byte kind;

    public HandlerExecutor(Handler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
