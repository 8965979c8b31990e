package unnamed;

/**
 * The rotation part of an element animation: from fromAngle to toAngle degrees about the
 * animation's pivot, eased by curve.
 */
public final class RotateHolder {
    public final BezierCurve curve;
    public float fromAngle;
    public float toAngle;

    public RotateHolder(BezierCurve curve) {
        this.curve = curve;
    }
}
