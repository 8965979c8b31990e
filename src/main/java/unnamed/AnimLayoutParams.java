/*
 * LinearLayout layout params with three extra public slots for each child: an ActivationHandle, an
 * int position and an Interpolator. Each constructor only forwards to the matching
 * LinearLayout.LayoutParams constructor, so the extra fields start out null or zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimLayoutParams extends LinearLayout.LayoutParams {

	public ActivationHandle animator;
	public int position;
	public Interpolator interpolator;

	public AnimLayoutParams(int width, int height) {
		super(width, height);
	}

	public AnimLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public AnimLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}

	public AnimLayoutParams(LinearLayout.LayoutParams source) {
		super(source);
	}
}
