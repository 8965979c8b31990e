// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.media.AudioTrack;

/** An audio output stream: its track, and how many bytes the track last asked for. */
public final class StreamSource {
    public final AudioTrack audioTrack;
    public volatile int requestedBytes;
    public volatile boolean tornDown;

    public StreamSource(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
