// Stand-in for a renamed ExoPlayer (Sonic) internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The shared settings and frame counts of a Sonic stream: buffer capacity in frames, channel
 * count, the pitch-period search mode and the frames held in each buffer.
 */
public class BufferSettings {
    public final int capacity;
    public final int channels;
    public int mode;
    public int timeScale;
    public int frozen;
    public int writePos;
    public int inputFrames;
    public int sampleFrames;

    public BufferSettings(int capacity, int channels) {
        this.capacity = capacity;
        this.channels = channels;
    }
}
