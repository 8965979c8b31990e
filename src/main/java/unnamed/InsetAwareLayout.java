package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * A layout that pads its content by the system window's left, top and right insets; the bottom
 * is left to the content.
 */
public class InsetAwareLayout extends FrameLayout {
    public int leftInset;
    public int topInset;
    public int rightInset;

    public InsetAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new TypedHolder(this, (byte) 7));
    }

    public final void applyInsets() {
        setPadding(leftInset, topInset, rightInset, getPaddingBottom());
    }
}
