package unnamed;

/**
 * The timing of an auto-scroll: speed ramps up from startTime over duration to half, and after
 * endTime ramps down from progress over duration. scale is the speed at full ramp, in pixels per
 * millisecond (negative scrolls up).
 */
public final class ScrollController {
    public long startTime;
    public long endTime = -1L;
    public long lastFrameTime;
    public float progress;
    public int duration = 500;
    public float scale;

    public final float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (endTime < 0L || now < endTime) {
            return 0.5f * Math.max(0.0f, Math.min(1.0f, (now - startTime) / (float) duration));
        }
        return (1.0f - progress) + progress * Math.max(0.0f, Math.min(1.0f, (now - endTime) / (float) duration));
    }
}
