/*
 * Static wrappers that build platform WindowInsetsAnimation objects from a type mask, interpolator
 * and duration, and Bounds from two insets; doNothing has an empty body.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {
	/**
	 * The first insets are the lower bound and the second the upper.
	 */
	public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
		return new WindowInsetsAnimation.Bounds(insets, insets2);
	}

	public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long duration) {
		return new WindowInsetsAnimation(typeMask, interpolator, duration);
	}

	public static void doNothing() {

	}
}
