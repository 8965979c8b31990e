/*
 * Static helpers that forward to Android framework calls for window bounds, adaptive icons,
 * accessibility state text, editor surrounding text, system window fitting and surface frame rate.
 * Most are single pass-through calls. setLayoutStable keeps the legacy layout-stable flag in step
 * with the window's fitting mode. setFrameRate picks a compatibility mode and absorbs the
 * framework's state error.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class PlatformApi {
    public static Icon createAdaptiveIcon(Uri iconUri) {
        return Icon.createWithAdaptiveBitmapContentUri(iconUri);
    }

    public static Rect getWindowBounds(WindowManager windowManager) {
    return windowManager.getCurrentWindowMetrics().getBounds();
  }

    public static CharSequence getStateDescription(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    public static void setLayoutStable(Window window, boolean decorFitsSystemWindows) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Fitting system windows clears SYSTEM_UI_FLAG_LAYOUT_STABLE, and not fitting sets it. All
        // other visibility bits stay as they were.
        decorView.setSystemUiVisibility(
                decorFitsSystemWindows
                        ? systemUiVisibility & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        : systemUiVisibility | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
    // Offset 0 states that the given text begins at the start of the editor's content.
    editorInfo.setInitialSurroundingSubText(text, /* subTextStart= */ 0);
  }

    public static void setStateDescription(AccessibilityNodeInfo node, CharSequence description) {
        node.setStateDescription(description);
  }

    public static void setFrameRate(Surface surface, float frameRate) {
      // A rate of 0 uses the default compatibility; any other rate is declared as a fixed-source
      // rate.
      int compatibility =
            (frameRate == 0)
                    ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
                    : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;

    try {
        surface.setFrameRate(frameRate, compatibility);
    } catch (IllegalStateException e) {
        // An IllegalStateException from the surface is logged and dropped, so callers never see
        // it.
        LogUtil.logFailure("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
    }
  }
}
