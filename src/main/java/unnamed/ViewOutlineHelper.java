package unnamed;

import android.graphics.Path;

/** Keeps the outline a view is clipped to; an empty path leaves the view's own outline. */
public abstract class ViewOutlineHelper {
    public final Path outlinePath = new Path();
}
