// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The AVI main header ("avih"): frame duration, flags and total frame count. */
public final class AviMainHeaderChunk implements Timeline {
    public final int frameDurationUs;
    public final int flags;
    public final int totalFrames;

    public AviMainHeaderChunk(int frameDurationUs, int flags, int totalFrames) {
        this.frameDurationUs = frameDurationUs;
        this.flags = flags;
        this.totalFrames = totalFrames;
    }

    @Override
    public final int getType() {
        return 1751742049;
    }
}
