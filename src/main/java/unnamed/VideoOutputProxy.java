/*
 * Fans video frame and camera motion events out to up to two sinks of each kind. The secondary
 * pair comes from a spherical view, and the primary pair is set one sink at a time by message.
 * Each event reaches the secondary sink first, then the primary, and null sinks are skipped. Sinks
 * change only through handleMessage: code 7 sets the primary frame sink, 8 sets the primary motion
 * sink, and 10000 sets or clears both secondary sinks.
 */
package unnamed;

import android.media.MediaFormat;

public final class VideoOutputProxy implements FrameSink, MotionListener, MessageTarget {
    public FrameSink primaryVideoSink;
    public MotionListener primaryMotionSink;
    public FrameSink secondaryVideoSink;
    public MotionListener secondaryMotionSink;

    @Override // unnamed.MotionListener
    public final void onCameraMotion(long timeUs, float[] rotation) {
        MotionListener motionListener = this.secondaryMotionSink;
        if (motionListener != null) {
            motionListener.onCameraMotion(timeUs, rotation);
        }
        MotionListener primaryListener = this.primaryMotionSink;
        if (primaryListener != null) {
            primaryListener.onCameraMotion(timeUs, rotation);
        }
    }

    @Override // unnamed.MotionListener
    public final void onCameraMotionReset() {
        MotionListener motionListener = this.secondaryMotionSink;
        if (motionListener != null) {
            motionListener.onCameraMotionReset();
        }
        MotionListener primaryListener = this.primaryMotionSink;
        if (primaryListener != null) {
            primaryListener.onCameraMotionReset();
        }
    }

    @Override // unnamed.FrameSink
    public final void onVideoFrame(long presentationTimeUs, long releaseTimeNs, FormatInfo formatInfo, MediaFormat mediaFormat) {
        FrameSink frameSink = this.secondaryVideoSink;
        if (frameSink != null) {
            frameSink.onVideoFrame(presentationTimeUs, releaseTimeNs, formatInfo, mediaFormat);
        }
        FrameSink primarySink = this.primaryVideoSink;
        if (primarySink != null) {
            primarySink.onVideoFrame(presentationTimeUs, releaseTimeNs, formatInfo, mediaFormat);
        }
    }

    @Override // unnamed.MessageTarget
    public final void handleMessage(int i, Object obj) {
        // The object is cast to the expected type, so a wrong type throws ClassCastException. A
        // null object clears that sink. Codes other than 7, 8 and 10000 are ignored.
        if (i == 7) {
            this.primaryVideoSink = (FrameSink) obj;
        } else {
            if (i == 8) {
                this.primaryMotionSink = (MotionListener) obj;
                return;
            }
            if (i != 10000) {
                return;
            }
            // Both secondary sinks come from one view, so this message sets or clears them
            // together.
            SphericalVideoView view = (SphericalVideoView) obj;
            if (view == null) {
                this.secondaryVideoSink = null;
                this.secondaryMotionSink = null;
            } else {
                this.secondaryVideoSink = view.getVideoFrameMetadataListener();
                this.secondaryMotionSink = view.getCameraMotionListener();
            }
        }
    }
}
