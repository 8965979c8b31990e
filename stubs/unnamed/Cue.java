// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * A subtitle cue as CueBuilder fills it in: text or bitmap, alignment, line and position with
 * their anchors, size and vertical type.
 */
public final class Cue {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public float size;
    public int verticalType;
}
