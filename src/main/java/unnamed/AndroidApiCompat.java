/*
 * Static pass-through wrappers, one framework method each, on VelocityTracker, SurfaceView,
 * ViewConfiguration, TextView and AccessibilityNodeInfo. Callers reach those methods only through
 * this class, and nothing is added beyond the single call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class AndroidApiCompat {
  public static float getAxisVelocity(VelocityTracker vel, int axis) {
    return vel.getAxisVelocity(axis);
  }

  public static void setSurfaceLifecycle(SurfaceView view) {
    // With this mode the surface is created when the view attaches to a window and destroyed when
    // it detaches, rather than following the view's visibility.
    view.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
  }

  /**
   * The three ints go to the framework method in the order this method receives them. The result
   * is a velocity already scaled for the display.
   */
  public static int getScaledMinFlingVelocity(ViewConfiguration viewConfiguration,
      int source, int inputDevice, int axis) {
    return viewConfiguration.getScaledMinimumFlingVelocity(source, inputDevice, axis);
  }

  public static int getScaledMaxFlingVelocity(ViewConfiguration viewConfiguration,
      int source, int inputDevice, int axis) {
    return viewConfiguration.getScaledMaximumFlingVelocity(source, inputDevice, axis);
  }

  public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
  }

  /**
   * The unit is a TypedValue complex unit such as sp or px, and it decides how lineHeight is
   * converted to pixels.
   */
  public static void setLineHeight(TextView view, int unit, float lineHeight) {
    view.setLineHeight(unit, lineHeight);
  }

  public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
    return info.getContainerTitle();
  }

  public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
    return info.isAccessibilityDataSensitive();
  }

  /**
   * Fills the caller's Rect in place and returns nothing, so the caller must pass a non-null Rect.
   */
  public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
    info.getBoundsInWindow(outBounds);
  }
}
