/*
 * Decides, frame by frame, whether queued video frames are released, dropped or held. Frame times
 * wait in frameQueue, a ring buffer of longs, and render pairs each frame it removes with the next
 * buffer from sink.pendingBuffers. For the head frame it asks decisionHandler for an action, then
 * renders, skips or stops, and posts size changes and first-frame notices through the sink's
 * executor.
 */
package unnamed;

import android.os.SystemClock;
import android.os.Trace;

import com.google.common.base.Preconditions;

public final class VideoFrameScheduler {
    public final RateSmoother videoSink;
    public final TimestampTracker clock;
    public final ReleaseInfo frameInfo;
    public long pendingReleaseTime;
    public long lastRenderedTime;
    public final EncodedCacheBuffer videoSizes;
    public final EncodedCacheBuffer timestamps;
    public final LongQueue frameQueue;
    public final Callback3 decisionHandler;
    public final ActionModeListener renderer;
    public long pendingPosition;
    public ScaledSize videoSize;
    public long lastFrameTime;

    public VideoFrameScheduler(ActionModeListener renderer, Callback3 decisionHandler, RateSmoother videoSink, TimestampTracker clock) {
        this.renderer = renderer;
        this.decisionHandler = decisionHandler;
        this.videoSink = videoSink;
        this.clock = clock;
        this.frameInfo = new ReleaseInfo();
        this.videoSizes = new EncodedCacheBuffer();
        this.timestamps = new EncodedCacheBuffer();
        LongQueue queue = new LongQueue((byte) 1);
        Preconditions.checkArgument(true);
        // 16 already has one set bit, so capacity stays 16 with mask 15; 20 would become
        // highestOneBit(19) << 1 = 32.
        int capacity = 16;
        // The capacity is rounded up to a power of two.
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(16 - 1) << 1;
        }
        queue.head = 0;
        queue.tail = -1;
        queue.size = 0;
        queue.elements = new long[capacity];
        queue.mask = capacity - 1;
        this.frameQueue = queue;
        // -9223372036854775807 is one above Long.MIN_VALUE; lastRenderedTime instead starts at 0.
        this.pendingPosition = -9223372036854775807L;
        this.videoSize = ScaledSize.DEFAULT;
        this.pendingReleaseTime = -9223372036854775807L;
        this.lastFrameTime = -9223372036854775807L;
    }

    public final void render(long positionTime, long elapsedTime) {
        ActionModeListener listener = this.renderer;
        SinkState sink = (SinkState) listener.sink;
        while (true) {
            LongQueue queue = this.frameQueue;
            int pending = queue.size;
            if (pending == 0) {
                return;
            }
            if (pending == 0) {
                Failures.noElement();
                return;
            }
            long frameTime = ((long[]) queue.elements)[queue.head];
            Long renderedTime = (Long) this.timestamps.pollAtOrBefore(frameTime);
            Callback3 handler = this.decisionHandler;
            // The head is only peeked; a new time from timestamps that differs from the last one
            // is remembered and lowers the handler to state 2.
            if (renderedTime != null && renderedTime.longValue() != this.lastRenderedTime) {
                this.lastRenderedTime = renderedTime;
                handler.lowerState(2);
            }
            // The clock is advanced to frameTime times 1000, e.g. 33 becomes 33000.
            long scaledTime = 1000L * frameTime;
            TimestampTracker tracker = this.clock;
            tracker.advanceTo(scaledTime);
            long lastRendered = this.lastRenderedTime;
            long offset = tracker.getOffsetUs();
            long lastTimestamp = tracker.lastTimestampUs;
            Callback3 decider = this.decisionHandler;
            ReleaseInfo info = this.frameInfo;
            int action = decider.getReleaseAction(frameTime, positionTime, elapsedTime, lastRendered, false, false, offset, lastTimestamp, info);
            // Actions 4 and 5 leave the frame queued, so only other actions update the sink with
            // info.earlyUs.
            if (action != 5 && action != 4) {
                this.videoSink.update(frameTime, info.earlyUs);
            }
            boolean notifyFirstFrame = true;
            // Actions 0 and 1 release the frame, 2 and 3 drop it.
            if (action != 0 && action != 1) {
                if (action != 2 && action != 3) {
                    if (action != 4) {
                        // Action 5 ends this call with the head frame still queued for the next
                        // render.
                        if (action == 5) {
                            return;
                        }
                        CollectionFactory.throwIllegalState(String.valueOf(action));
                        return;
                    }
                    // Action 4 records the time and asks again about the same head frame without
                    // removing it.
                    this.pendingReleaseTime = frameTime;
                    continue;
                }
                this.pendingReleaseTime = frameTime;
                // The frame and its buffer are removed together, the codec skips that index inside
                // a trace section, and the renderer counts one more dropped buffer.
                queue.removeFirst();
                sink.executor.execute(new RendererNotifier(listener, (byte) 1));
                QueuedBuffer dropped = (QueuedBuffer) sink.pendingBuffers.remove();
                VideoRenderer droppedRenderer = dropped.renderer;
                CodecAdapter codec = dropped.codec;
                int index = dropped.index;
                Trace.beginSection("dropVideoBuffer");
                codec.skipBuffer(index);
                Trace.endSection();
                droppedRenderer.updateDropCounters(0, 1);
                continue;
            }
            this.pendingReleaseTime = frameTime;
            // Action 0 releases at System.nanoTime(); action 1 uses the time the handler wrote
            // into info.releaseTimeNs.
            boolean renderNow = action == 0;
            long releasedFrameTime = queue.removeFirst();
            ScaledSize newSize = (ScaledSize) this.videoSizes.pollAtOrBefore(releasedFrameTime);
            // A size change is posted only when the polled size is present, not DEFAULT and new;
            // the listener's output format is rebuilt from its width and height first.
            if (newSize != null && !newSize.equals(ScaledSize.DEFAULT) && !newSize.equals(this.videoSize)) {
                this.videoSize = newSize;
                FormatBuilder builder = new FormatBuilder();
                builder.stereoMode = newSize.width;
                builder.colorSpace = newSize.height;
                builder.description = StringUtils.normalize("video/raw");
                listener.outputFormat = new FormatInfo(builder);
                sink.executor.execute(new TaskRunnable(listener, newSize, (byte) 21));
            }
            long releaseTime = renderNow ? System.nanoTime() : info.releaseTimeNs;
            // The first-frame notice goes out only if the handler was not already in state 3 and
            // an output surface exists; state 3 is set either way.
            if (handler.state == 3) {
                notifyFirstFrame = false;
            }
            handler.state = 3;
            handler.lastReleaseRealtimeUs = EmptyBytes.msToUs(SystemClock.elapsedRealtime());
            if (notifyFirstFrame && sink.outputSurface != null) {
                sink.executor.execute(new RendererNotifier(listener, (byte) 0));
            }
            FormatInfo format = (FormatInfo) listener.outputFormat;
            if (format == null) {
                FormatBuilder builder = new FormatBuilder();
                format = new FormatInfo(builder);
            }
            sink.frameListener.onFrameRendered(releasedFrameTime, releaseTime, format, null);
            // The buffer removed here pairs with releasedFrameTime and is rendered at the
            // releaseTime given to the frame listener.
            QueuedBuffer released = (QueuedBuffer) sink.pendingBuffers.remove();
            released.renderer.renderBuffer(released.codec, released.index, releaseTime);
        }
    }
}
