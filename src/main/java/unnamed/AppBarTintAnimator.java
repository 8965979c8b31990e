/*
 * Listener that recomputes one solid color on every animation frame, pushes it to a fill holder
 * and, when the app bar's K matches the given key, tints the app bar's J drawable too. It then
 * walks the app bar's D and E listener lists.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarTintAnimator implements ValueAnimator.AnimatorUpdateListener {
  public final AppBarLayout appBar;
  public final ColorStateList tint;
  public final TintHolder2 tintTarget;
  public final Integer tintKey;

  public AppBarTintAnimator(AppBarLayout appBarLayout, ColorStateList colorStateList, TintHolder2 tintHolder2, Integer tintKey) {
    appBar = appBarLayout;
    tint = colorStateList;
    tintTarget = tintHolder2;
    this.tintKey = tintKey;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int unusedConstant = AppBarLayout.N;
    AbstractCollection extraListeners = appBar.E;
    ArrayList updateListeners = appBar.D;

    int color = ParcelWriter.blendColor(
      (Float) animation.getAnimatedValue(),
      appBar.I,
      tint.getDefaultColor()
    );
    ColorStateList colorStateList = ColorStateList.valueOf(color);

    tintTarget.setFillColor(colorStateList);

    // A null J or K, or a K that differs from the key given at construction, skips the drawable
    // tint.
    if (appBar.J != null && appBar.K != null && appBar.K.equals(tintKey)) {
      appBar.J.setTint(colorStateList.getDefaultColor());
    }

    if (!updateListeners.isEmpty()) {
      for (Object listener : updateListeners) {
        if (listener == null) {
          if (tintTarget.state.fillColor != null) {
            throw null;
          }
        } else {
          UnknownPropertyException.throwClassCastException();
          return;
        }
      }
    }

    if (!extraListeners.isEmpty()) {
      Iterator iterator = extraListeners.iterator();
      if (iterator.hasNext()) {
        throw ViewStringUtils.classCastFrom(iterator);
      }
    }
  }
}
