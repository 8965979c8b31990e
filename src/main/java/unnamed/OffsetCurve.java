package unnamed;

/** The base curve shifted along its position by offset. */
public final class OffsetCurve implements Curve {
    public final float offset;
    public final Curve base;

    public OffsetCurve(float offset, Curve base) {
        this.offset = offset;
        this.base = base;
    }

    @Override
    public float valueAt(float position) {
        return base.valueAt(position - offset);
    }
}
