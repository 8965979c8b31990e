// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.media.AudioAttributes;

/** The audio attributes a player plays with; toAudioAttributes gives the platform form. */
public final class PlaybackAttributes {
    public final int usage;
    public final int contentType;
    public final int flags;

    public PlaybackAttributes(int usage, int contentType, int flags) {
        this.usage = usage;
        this.contentType = contentType;
        this.flags = flags;
    }

    public AudioAttributes toAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(this.usage)
                .setContentType(this.contentType)
                .setFlags(this.flags)
                .build();
    }
}
