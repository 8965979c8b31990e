// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Receives camera motion samples (rotation) of a 360° video, and their reset. */
public interface MotionListener {
    void onCameraMotion(long timeUs, float[] rotation);

    void onCameraMotionReset();

    default void onMotionSample(long timeUs, float[] rotation) {
        onCameraMotion(timeUs, rotation);
    }

    default void stop() {
        onCameraMotionReset();
    }
}
