/*
 * Registers a StreamCallback on the owner's audio track as soon as it is built, delivering events
 * through an executor backed by its own handler. close undoes both: it unregisters the callback
 * and clears every pending message on the handler.
 */
package unnamed;

import android.os.Handler;

public final class StreamEventBinder {
    public final StreamSource owner;
    public final StreamCallback callback;
    public final Handler handler;

    public StreamEventBinder(StreamSource source) {
        this.owner = source;
        this.handler = EmptyBytes.createHandler(null);
        this.callback = new StreamCallback(this);
        owner.audioTrack.registerStreamEventCallback(new HandlerExecutor(handler, (byte) 0), this.callback);
    }
    public final void close() {
        owner.audioTrack.unregisterStreamEventCallback(callback);
        handler.removeCallbacksAndMessages(null);
    }
}
