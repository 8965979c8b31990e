package unnamed;

/** The same value everywhere, so shifting it changes nothing. */
public final class ConstantCurve implements Curve {
    public final float value;

    public ConstantCurve(float value) {
        this.value = value;
    }

    @Override
    public float valueAt(float position) {
        return value;
    }
}
