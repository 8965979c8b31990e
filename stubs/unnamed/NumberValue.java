// Stand-in for a renamed Play measurement interpreter internal that the decompiled copies name; only the members they call.
package unnamed;

/** A number value of the interpreter. */
public final class NumberValue implements RawResult {
    public final double value;

    public NumberValue(double value) {
        this.value = value;
    }

    /** Whole numbers print without a fraction, as script numbers do. */
    @Override
    public String asString() {
        if (this.value == Math.rint(this.value) && !Double.isInfinite(this.value)) {
            return Long.toString((long) this.value);
        }
        return Double.toString(this.value);
    }
}
