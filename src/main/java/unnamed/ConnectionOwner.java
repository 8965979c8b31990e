package unnamed;

import android.content.res.ColorStateList;

/**
 * The tint list and the current drawable state its animation callbacks tint with.
 */
public class ConnectionOwner {
    public ColorStateList tintList;
    public int[] drawableState;
}
