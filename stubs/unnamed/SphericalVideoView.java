// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A view that shows 360° video: it takes frames and camera motion from the player. */
public interface SphericalVideoView {
    FrameSink getVideoFrameMetadataListener();

    MotionListener getCameraMotionListener();
}
