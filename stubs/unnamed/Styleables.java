// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import com.gallatec.ncee.R;

/** The styleable attribute arrays the copies read. */
public final class Styleables {
    public static final int[] actionBar = R.styleable.ActionBar;
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
    public static final int[] VIEW_BACKGROUND = R.styleable.ViewBackgroundHelper;
    /** The index of a shape appearance's corner size. */
    public static final int CORNER_SIZE = com.google.android.material.R.styleable.ShapeAppearance_cornerSize;
}
