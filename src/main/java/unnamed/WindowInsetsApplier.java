/*
 * Forwards window insets to a listener, wrapped in InsetsCompat. Below API 30 it records the raw
 * insets against the held view; when they equal the last seen, it only re-runs the listener. New
 * insets are stored, passed on, and followed by a fresh insets request on the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener
{
    public InsetsCompat lastInsets;
    public final InsetsListener listener;
    public final View view;

    public WindowInsetsApplier(final View view, final InsetsListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(final View view, final WindowInsets windowInsets) {
        final InsetsCompat insets = InsetsCompat.wrap(windowInsets, view);
        final int sdkInt = Build.VERSION.SDK_INT;
        final InsetsListener listener = this.listener;
        if (sdkInt < 30) {
            InsetsRecorder.record(windowInsets, this.view);
            if (insets.equals(this.lastInsets)) {
                final InsetsCompat result = listener.onApplyInsets(view, insets);
                return result.unwrap();
            }
        }
        this.lastInsets = insets;
        final InsetsCompat applied = listener.onApplyInsets(view, insets);
        // API 30 and above returns right after the listener, with no cache check or re-request.
        if (sdkInt >= 30) {
            return applied.unwrap();
        }
        final WeakHashMap views = ViewRegistry.views;
        InsetsRequester.requestApplyInsets(view);
        return applied.unwrap();
    }
}
