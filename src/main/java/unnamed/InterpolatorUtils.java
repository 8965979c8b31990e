/*
 * Shared interpolator instances plus linear-interpolation helpers for animations; the float
 * helpers leave the mixing to StringUtil.mixFloats.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolatorUtils {
	public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public static final SlideInterpolator easeInInterpolator = new SlideInterpolator((byte) 1);
	public static final SlideInterpolator easeOutInterpolator = new SlideInterpolator((byte) 0);
	public static final SlideInterpolator easeInOutInterpolator = new SlideInterpolator((byte) 2);
	public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

	public static float lerp(float f, float f2, float progress) {
		return StringUtil.mixFloats(f2, f, progress, f);
	}

	/**
	 * Maps f5 from [min, f4] onto [f, f2], clamped at both ends; e.g. min 0, f4 10, f5 5 gives
	 * progress 0.5, halfway from f to f2.
	 */
	public static float clampedLerp(float f, float f2, float min, float f4, float f5) {
		if (f5 <= min) {
			return f;
		}
		return f5 >= f4 ? f2 : lerp(f, f2, (f5 - min) / (f4 - min));
	}

	/**
	 * The scaled difference is rounded before the start is added: progress 0.5 from 10 to 13 gives
	 * round(1.5) = 2, so 12.
	 */
	public static int lerpInt(float progress, int f, int min) {
		return Math.round(progress * (min - f)) + f;
	}
}
