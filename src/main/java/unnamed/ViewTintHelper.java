/*
 * Applies compat background tinting to one view from three tint sources: a tint the view reports
 * through ViewTintCompat, an internal tint set by the setInternal methods, and a tint looked up
 * for the background resource id. loadFromAttributes reads the background, tint and tint mode
 * attributes, the setters update the stored TintInfo objects, and each setter ends by calling
 * applySupportBackgroundTint, which picks the source to apply.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;

import java.util.WeakHashMap;

public final class ViewTintHelper {

    public final View view;

    /**
     * Scratch TintInfo reused by applySupportBackgroundTint to avoid a new allocation per call;
     * cleared before each use.
     */
    public TintInfo tmpTintInfo;
    /**
     * Tint looked up for the background resource; null when the resource has none.
     */
    public TintInfo backgroundTintInfo;
    /**
     * Tint set through the setInternal methods; the getters report this one, not the resource
     * tint.
     */
    public TintInfo internalTintInfo;

    /**
     * -1 means no background resource is recorded.
     */
    public int backgroundResId = -1;
    public final AppCompatDrawableManager drawableManager;

    public ViewTintHelper(View view) {
        this.view = view;
        drawableManager = AppCompatDrawableManager.get();
    }

    /**
     * Apply the available compat tinting to the view's background
     */
    public final void applySupportBackgroundTint() {
        // Priority order: the view's own compat tint list or mode, checked only while a resource
        // tint exists; then the internal tint; then the resource tint. Without a background
        // drawable nothing is tinted.
        final View view = this.view;
        final Drawable background = view.getBackground();

        if (background != null) {
            if (backgroundTintInfo != null) {
                if (tmpTintInfo == null) {
                    tmpTintInfo = new TintInfo();
                }
                final TintInfo info = tmpTintInfo;

                info.clear();

                WeakHashMap viewMap = ViewSupport.viewMap;
                final ColorStateList tintList = ViewTintCompat.getBackgroundTintList(view);
                if (tintList != null) {
                    info.mHasTintList = true;
                    info.mTintList = tintList;
                }

                final PorterDuff.Mode mode = ViewTintCompat.getBackgroundTintMode(view);
                if (mode != null) {
                    info.mHasTintMode = true;
                    info.mTintMode = mode;
                }

                if (info.mHasTintList || info.mHasTintMode) {
                    // If we have a Tint and/or Mode, try and tint the framework's background
                    // Drawable and call it a day
                    AppCompatDrawableManager.tintDrawable(background, info, view.getDrawableState());
                    return;
                }
            }

            // Reached when there is no resource tint, or when the view reports neither a compat
            // tint list nor a mode.
            if (internalTintInfo != null) {
                // Try and tint the background Drawable with our internal tinting color
                AppCompatDrawableManager.tintDrawable(background, internalTintInfo,
                        view.getDrawableState());
            } else if (backgroundTintInfo != null) {
                AppCompatDrawableManager.tintDrawable(background, backgroundTintInfo,
                        view.getDrawableState());
            }
        }
    }

    /**
     * Null until an internal tint list or mode has been set.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        return internalTintInfo != null
                ? internalTintInfo.mTintList : null;
    }

    public final void setInternalBackgroundTintList(ColorStateList tint) {
        if (internalTintInfo == null) {
            internalTintInfo = new TintInfo();
        }
        internalTintInfo.mTintList = tint;
        internalTintInfo.mHasTintList = true;
        // Reapplies at once with the updated internal tint.
        applySupportBackgroundTint();
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        return internalTintInfo != null ? internalTintInfo.mTintMode : null;
    }

    public final void setInternalBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (internalTintInfo == null) {
            internalTintInfo = new TintInfo();
        }
        internalTintInfo.mTintMode = tintMode;
        internalTintInfo.mHasTintMode = true;

        applySupportBackgroundTint();
    }

    /**
     * Load the background tint attributes from the layout attributes
     *
     * @param attrs the attributes passed into the View's constructor
     * @param defStyleAttr the default style
     */
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final View view = this.view;
        Context context = view.getContext();
        final int[] attrsToHandle = Styleables.VIEW_BACKGROUND;
        // The code reads index 0 of VIEW_BACKGROUND as the background resource, 1 as a tint list
        // and 2 as a tint mode.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                attrsToHandle, defStyleAttr, 0);
        ViewSupport.saveAttributeData(view, view.getContext(),
                attrsToHandle, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                backgroundResId = a.getResourceId(0, -1);
                // Try and retrieve a tint list and store it as the background tint
                final ColorStateList tintList = drawableManager.getTintList(view.getContext(),
                        backgroundResId);
                if (tintList != null) {
                    // Stores the looked-up tint as the resource tint, which also applies it.
                    setSupportBackgroundTintList(tintList);
                }
            }
            if (a.hasValue(1)) {
                ViewTintCompat.setBackgroundTintList(view, a.getColorStateList(1));
            }
            if (a.hasValue(2)) {
                // An absent mode reads as -1, and parseTintMode with a null default returns null
                // for a value it does not recognise.
                ViewTintCompat.setBackgroundTintMode(view,
                        DrawableUtils.parseTintMode(a.getInt(2, -1), null));
            }
        } finally {
            // recycle sits in finally so the typed array is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    public final void resetBackgroundResource() {
        // Forgets the resource and drops its tint, leaving only the internal tint to apply.
        backgroundResId = -1;
        setSupportBackgroundTintList(null);
        applySupportBackgroundTint();
    }

    /**
     * Records the id and replaces the resource tint with the manager's tint for it, or clears it
     * when the manager has none.
     */
    public final void setBackgroundResource(int resId) {
        backgroundResId = resId;
        // Check our shared drawable manager for a tint
        final ColorStateList tint = drawableManager != null
                ? drawableManager.getTintList(view.getContext(), resId)
                : null;
        setSupportBackgroundTintList(tint);
        applySupportBackgroundTint();
    }
    /**
     * A null list drops the resource tint entirely, which also turns off the compat-tint check in
     * applySupportBackgroundTint.
     */
    public final void setSupportBackgroundTintList(ColorStateList tintList) {
        if (tintList != null) {
            if (backgroundTintInfo == null) {
                backgroundTintInfo = new TintInfo();
            }
            backgroundTintInfo.mTintList = tintList;
            backgroundTintInfo.mHasTintList = true;
        } else {
            backgroundTintInfo = null;
        }
        applySupportBackgroundTint();
    }
}
