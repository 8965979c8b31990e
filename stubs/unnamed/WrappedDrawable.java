// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable that wraps another one and redraws when the child does. */
public abstract class WrappedDrawable extends Drawable {
}
