// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** Builds an InsetsState, starting from a copy of another one. */
public abstract class InsetsBuilder {
    public final InsetsImpl impl = new InsetsImpl();

    public InsetsBuilder(InsetsState start) {
        if (start != null) {
            System.arraycopy(start.impl.byType, 0, this.impl.byType, 0, this.impl.byType.length);
        }
    }

    /** Sets the insets of every type in typeMask. */
    public void setInsets(int typeMask, InsetValues insets) {
        for (int i = 0; i < this.impl.byType.length; i++) {
            if ((typeMask & (1 << i)) != 0) {
                this.impl.byType[i] = insets;
            }
        }
    }

    public InsetsState build() {
        InsetsImpl copy = new InsetsImpl();
        System.arraycopy(this.impl.byType, 0, copy.byType, 0, copy.byType.length);
        return new InsetsState(copy);
    }
}
