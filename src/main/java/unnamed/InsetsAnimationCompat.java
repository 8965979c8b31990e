/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimationBase type: all four overridden
 * getters and setFraction forward to the wrapped animation, so the zero and null values passed to
 * the base constructor are not what they report. Static helpers turn animation bounds into
 * InsetsValue through InsetsValue.fromPlatform, and setAnimationCallback installs a callback on a
 * view by wrapping it in InsetsCallbackProxy.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends InsetsAnimationBase {

  public final WindowInsetsAnimation animation;

  public InsetsAnimationCompat(WindowInsetsAnimation animation) {
    super(0, null, 0);
    this.animation = animation;
  }

  @Override
  public final float getAlpha() {
    return animation.getAlpha();
  }

  @Override
  public final long getDurationMillis() {
    return animation.getDurationMillis();
  }

  @Override
  public final float getInterpolatedFraction() {
    return animation.getInterpolatedFraction();
  }

  @Override
  public final int getTypeMask() {
    return animation.getTypeMask();
  }

  @Override
  public final void setFraction(float fraction) {
    animation.setFraction(fraction);
  }

  public static InsetsValue upperInsets(WindowInsetsAnimation.Bounds bounds) {
	  return InsetsValue.fromPlatform(bounds.getUpperBound());
  }

  public static InsetsValue lowerInsets(WindowInsetsAnimation.Bounds bounds) {
	  return InsetsValue.fromPlatform(bounds.getLowerBound());
  }

  public static void setAnimationCallback(View view, ObjectHolder2 callback) {
    view.setWindowInsetsAnimationCallback(new InsetsCallbackProxy(callback));
  }

}
