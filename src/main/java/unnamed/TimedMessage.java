/*
 * One-shot message sent to a playback dispatcher: send may be called only once. It posts itself as
 * message 14 on the dispatcher's handler, or, if the playback thread has already ended, logs a
 * warning and wakes any threads waiting on this object.
 */
package unnamed;

import android.os.Looper;

import com.google.common.base.Preconditions;

public final class TimedMessage {
    public short messageType;
    public Object payload;
    public final MessageHandler sender;
    public boolean sent;
    public final MessageDispatcher target;
    public final Looper looper;

    public TimedMessage(MessageDispatcher target, MessageHandler sender, Timeline2 timeline, int messageType, Looper looper) {
        this.target = target;
        this.sender = sender;
        this.looper = looper;
    }

    /**
     * Synchronized because notifyAll requires owning this object's monitor.
     */
    public final synchronized void wakeUp(boolean release) {
        this.notifyAll();
    }

    public final void send() {
        Preconditions.checkState(!this.sent);
        Preconditions.checkArgument(true);
        this.sent = true;
        FrameOutputSink frameOutputSink = (FrameOutputSink)this.target;
        if (!frameOutputSink.playbackLooper.getThread().isAlive()) {
            LogUtil.warn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            this.wakeUp(false);
            return;
        }
        frameOutputSink.handler.obtainMessage(14, this).sendToTarget();
    }
}
