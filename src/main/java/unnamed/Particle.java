package unnamed;

public final class Particle {
    public ResultDispatcher shape;
    public BezierCurve emitter;
    public ParticleTexture texture;

    public int age;
    public float angle, velocityX, velocityY;
    public float gravity;

    /**
     * Clears rotation and velocity and turns the texture off. age and gravity are kept, and
     * texture must be set.
     */
    public final void reset() {
        texture.setActive(false);
        angle = 0.0f;
        velocityX = 0;
        velocityY = 0;
    }
}
