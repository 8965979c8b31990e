// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Base of a renderer of one track type: the format holder samples are read with, where the
 * current stream starts and its offset, and the enable/disable/render calls the player makes. No
 * sample stream is attached here, so reads find nothing.
 */
public abstract class BaseRenderer2 implements MessageTarget {
    public final int trackType;
    public final ActionModeListener formatHolder;
    public long startPositionUs;
    public long offsetUs;
    public boolean streamEnded;

    public BaseRenderer2(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new ActionModeListener((byte) 0, false);
        this.startPositionUs = Long.MIN_VALUE;
    }

    /** The format support flags of a renderer, packed into one int. */
    public static int packFormatSupport(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public abstract void onEnabled(long positionUs, boolean joining, boolean mayRenderStartOfStream);

    public abstract void onDisabled();

    public final boolean isSourceEnded() {
        return this.streamEnded;
    }

    /** Reads the next sample into the buffer: -4 when read, -5 for a format, -3 when nothing is there. */
    public final int readSource(ActionModeListener formatHolder, Object buffer, int readFlags) {
        return -3;
    }
}
