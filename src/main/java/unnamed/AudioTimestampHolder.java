/*
 * Holds an AudioTrack, one AudioTimestamp allocated with it, and public position and timing fields
 * that callers update; it has no logic of its own.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHolder {
    public boolean hasTimestamp;
    public long lastFramePosition;
    public long lastNanoTime;
    public long lastRawPosition;
    public long pendingPosition;
    public final AudioTimestamp timestamp;
    public final AudioTrack track;

    public AudioTimestampHolder(AudioTrack audioTrack) {
        this.track = audioTrack;
        this.timestamp = new AudioTimestamp();
    }
}
