// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Decides when each decoded video frame is released: state 3 means the first frame was shown.
 * Actions: 0 release now, 1 release at releaseTimeNs, 2 drop (late), 3 skip, 4 try again later.
 */
public final class Callback3 {
    public int state;
    public long lastReleaseRealtimeUs = -9223372036854775807L;

    /** Moves the first-frame state back to the given one if it is further on. */
    public final void lowerState(int state) {
        this.state = Math.min(this.state, state);
    }

    public final int getReleaseAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs, boolean isDecodeOnly, boolean isLastFrame, long streamOffsetUs, long lastTimestampUs, ReleaseInfo info) {
        info.earlyUs = presentationTimeUs - positionUs;
        if (isDecodeOnly && !isLastFrame) {
            return 3;
        }
        if (this.state != 3) {
            info.releaseTimeNs = System.nanoTime();
            return 0;
        }
        // More than 30 ms late is dropped; more than 50 ms early waits for a later render call.
        if (info.earlyUs < -30000L) {
            return 2;
        }
        if (info.earlyUs > 50000L) {
            return 4;
        }
        info.releaseTimeNs = System.nanoTime() + info.earlyUs * 1000L;
        return 1;
    }
}
