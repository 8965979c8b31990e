// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Handler;
import android.os.Message;

/** The playback thread's message handler: messages by type, and runnables posted to it. */
public final class PositionHandler {
    public final Handler handler;

    public PositionHandler(Handler handler) {
        this.handler = handler;
    }

    public final void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    public final void submit(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final PendingMessage createMessage(int what, int arg1, int arg2) {
        return new PendingMessage(this.handler.obtainMessage(what, arg1, arg2));
    }

    /** A message made for the handler, sent when asked. */
    public static final class PendingMessage {
        public final Message message;

        public PendingMessage(Message message) {
            this.message = message;
        }

        public final void send() {
            this.message.sendToTarget();
        }
    }
}
