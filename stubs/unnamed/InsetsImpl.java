// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** The insets of each type (bits 1 to 512); an unset type has none. */
public final class InsetsImpl {
    public final InsetValues[] byType = new InsetValues[10];

    /** The larger value of each side over every type in typeMask. */
    public InsetValues getInsets(int typeMask) {
        InsetValues result = InsetValues.NONE;
        for (int i = 0; i < this.byType.length; i++) {
            if ((typeMask & (1 << i)) != 0 && this.byType[i] != null) {
                result = InsetValues.max(result, this.byType[i]);
            }
        }
        return result;
    }
}
