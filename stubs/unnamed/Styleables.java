// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The attribute sets the badge reads from a theme.
 */
public final class Styleables {
    /** A shape appearance style's attributes; CORNER_SIZE is the index of its corner size. */
    public static final int[] SHAPE_APPEARANCE = com.google.android.material.R.styleable.ShapeAppearance;
    public static final int CORNER_SIZE = com.google.android.material.R.styleable.ShapeAppearance_cornerSize;

    private Styleables() {
    }
}
