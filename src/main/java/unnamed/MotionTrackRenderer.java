/*
 * Renders a track of motion samples. Each render call reads buffered samples until it is 100 ms
 * ahead of the playback position, decodes each 16-byte sample into three floats and gives them,
 * with a stream-relative time, to the listener set by message 8. Enabling resets the last read
 * time, and both enabling and disabling stop the current listener.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MotionTrackRenderer extends BaseRenderer2
{
	public final DecoderInputBuffer inputBuffer;
    public MotionListener listener;
    public final ByteArrayBuffer parser;
    /**
     * Time of the last sample read; set to Long.MIN_VALUE on enable so the read-ahead loop starts
     * reading at once.
     */
    public long lastTimeUs;
    
    public MotionTrackRenderer() {
        super(6);
        this.inputBuffer = new DecoderInputBuffer(1);
        this.parser = new ByteArrayBuffer();
    }
    
    @Override
    public final void render(final long positionUs, final long elapsedRealtimeUs) {
        // Keeps reading until the source ends or the last sample is 100,000 µs past positionUs;
        // e.g. at positionUs 2,000,000 it stops after reading a sample at 2,100,000 or later.
        while (!this.isSourceEnded() && this.lastTimeUs < positionUs + 100_000L) {
            this.inputBuffer.clear();
            final ActionModeListener holder = this.formatHolder;
            holder.clear();
            final int source = this.readSource(holder, this.inputBuffer, 0);
            // Leaves the loop when no buffer was read (any result other than -4) or the buffer
            // carries flag 4, before lastTimeUs is updated.
            if (source != -4 || this.inputBuffer.isFlagSet(4)) {
                break;
            }
            this.lastTimeUs = this.inputBuffer.timeUs;
            boolean active = false;
            // Samples before the start position still advance lastTimeUs but are not delivered.
            if (this.lastTimeUs < this.startPositionUs) {
                active = true;
            }
            if (this.listener == null || active) {
                continue;
            }
            final DecoderInputBuffer inputBuffer = this.inputBuffer;
            inputBuffer.flip();
            final ByteBuffer data = inputBuffer.data;
            final String tag = MediaUtil.tag;
            final float[] motionSample;
            // a motion sample is a 4-byte header followed by three floats
            if (data.remaining() != 16) {
                motionSample = null;
            } else {
                // Points the parser at the backing array and skips the header from the array
                // offset, so the three readInt calls cover the last 12 bytes.
                this.parser.reset(data.array(), data.limit());
                this.parser.setPosition(data.arrayOffset() + 4);
                motionSample = new float[3];
                for (int i = 0; i < 3; i++) {
                    motionSample[i] = Float.intBitsToFloat(this.parser.readInt());
                }
            }
            if (motionSample == null) {
                continue;
            }
            // The time passed on is shifted back by the renderer's stream offset.
            this.listener.onMotionSample(this.lastTimeUs - this.offsetUs, motionSample);
        }
    }
    
    @Override
    public final void handleMessage(final int n, final Object o) {
        if (n == 8) {
            this.listener = (MotionListener)o;
        }
    }
    
    @Override
    public final void onDisabled() {
        if (this.listener != null) {
            this.listener.stop();
        }
    }
    
    @Override
    public final void onEnabled(final long n, final boolean b, final boolean b2) {
        this.lastTimeUs = Long.MIN_VALUE;
        if (this.listener != null) {
            this.listener.stop();
        }
    }
}
