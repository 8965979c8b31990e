// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

/**
 * The playback thread's end of the video path: messages are posted to its handler on the playback
 * looper, and frame notifications go on to the listener set on it.
 */
public class FrameOutputSink implements FrameSink, MessageDispatcher {
    public final Looper playbackLooper;
    public final Handler handler;
    public FrameSink listener;

    public FrameOutputSink(Looper playbackLooper, Handler handler) {
        this.playbackLooper = playbackLooper;
        this.handler = handler;
    }

    @Override
    public void onOutputFormat(long presentationTimeUs, long releaseTimeNs, FormatInfo format, MediaFormat mediaFormat) {
        FrameSink listener = this.listener;
        if (listener != null) {
            listener.onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }
}
