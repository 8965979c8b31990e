// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.media.AudioTrack;

/** Records on its binder's stream what the offloaded track reports: data wanted, or torn down. */
public final class StreamCallback extends AudioTrack.StreamEventCallback {
    public final StreamEventBinder binder;

    public StreamCallback(StreamEventBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onDataRequest(AudioTrack track, int sizeInFrames) {
        if (track == this.binder.owner.audioTrack) {
            this.binder.owner.requestedBytes = sizeInFrames;
        }
    }

    @Override
    public final void onTearDown(AudioTrack track) {
        if (track == this.binder.owner.audioTrack) {
            this.binder.owner.tornDown = true;
        }
    }
}
