// Stand-in for androidx.core's ProtectionLayout (core 1.16, newer than the served core), which the decompiled bottom-sheet dialog names; only what it uses.
package androidx.core.view.insets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that draws protections behind the system bars; here a plain frame. */
public class ProtectionLayout extends FrameLayout {
    public ProtectionLayout(Context context) {
        super(context);
    }

    public ProtectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
