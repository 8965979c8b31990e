/*
 * Forwards each invalidate, schedule and unschedule callback to the wrapped drawable's own self
 * methods, ignoring which drawable raised it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    /**
     * Receives every forwarded call; fixed at construction.
     */
    public final WrappedDrawable drawable;

    public DrawableCallbackDelegate(WrappedDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        this.drawable.scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        this.drawable.unscheduleSelf(what);
    }
}
