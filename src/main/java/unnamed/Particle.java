package unnamed;

/**
 * A fling: speed (angle) eased along curve over a duration (gravity), in direction age (+1 or -1).
 * Each tick of controller advances the elapsed time (velocityX), and target gets the distance
 * (velocityY) moved since the last tick.
 */
public final class Particle {
    public ResultDispatcher target;
    public BezierCurve curve;
    public FrameTimer controller;

    public int age;
    public float angle, velocityX, velocityY;
    public float gravity;

    /**
     * Clears speed, elapsed time and distance and stops the timer. age and gravity are kept, and
     * controller must be set.
     */
    public final void reset() {
        controller.setEnabled(false);
        angle = 0.0f;
        velocityX = 0;
        velocityY = 0;
    }
}
