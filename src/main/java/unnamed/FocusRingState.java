/*
 * Holds the settings a FocusRingDrawable is built from, as a Drawable.ConstantState. The copy
 * constructor takes a source state, or null for defaults, and copies each field; the shape, bounds
 * and state set get fresh containers, while the delegate is shared. Both newDrawable overloads
 * hand this same state object to a new FocusRingDrawable, and getChangingConfigurations merges the
 * delegate's flags with this state's own.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public Drawable.ConstantState delegate;
    public int changingFlags = 0;
    public boolean autoMirrored = false;
    /**
     * Int settings start at Integer.MIN_VALUE and float settings at NaN rather than 0; the copy
     * constructor carries these starting values over unchanged.
     */
    public int colorOverride = Integer.MIN_VALUE;
    public boolean hasTint = false;
    public int tintColor = Integer.MIN_VALUE;
    public int alphaOverride = Integer.MIN_VALUE;
    public int strokeColor = Integer.MIN_VALUE;
    public int fillColor = Integer.MIN_VALUE;
    public float strokeWidth = Float.NaN;
    public int strokeAlpha = Integer.MIN_VALUE;
    public float cornerRadius = Float.NaN;
    public int cornerColor = Integer.MIN_VALUE;
    public float insetLeft = Float.NaN;
    public int insetColor = Integer.MIN_VALUE;
    public float insetTop = Float.NaN;
    public int insetTopColor = Integer.MIN_VALUE;
    public float insetRight = Float.NaN;
    public int insetRightColor = Integer.MIN_VALUE;
    public ShapeSource shapeAppearance = null;
    public int elevation = Integer.MIN_VALUE;
    public int rotation = Integer.MIN_VALUE;
    public Rect bounds = null;
    /**
     * With no source this is FocusRingDrawable.D itself, so such states share that array; with a
     * source it is copied with Arrays.copyOf, which needs the source's stateSet to be non-null.
     */
    public int[] stateSet;
    public FocusRingState(FocusRingState focusRingState) {
        this.stateSet = FocusRingDrawable.D;
        if (focusRingState != null) {
            this.delegate = focusRingState.delegate;
            this.changingFlags = focusRingState.changingFlags;
            this.autoMirrored = focusRingState.autoMirrored;
            this.colorOverride = focusRingState.colorOverride;
            this.hasTint = focusRingState.hasTint;
            this.tintColor = focusRingState.tintColor;
            this.alphaOverride = focusRingState.alphaOverride;
            this.strokeColor = focusRingState.strokeColor;
            this.fillColor = focusRingState.fillColor;
            this.strokeWidth = focusRingState.strokeWidth;
            this.strokeAlpha = focusRingState.strokeAlpha;
            this.cornerRadius = focusRingState.cornerRadius;
            this.cornerColor = focusRingState.cornerColor;
            this.insetLeft = focusRingState.insetLeft;
            this.insetColor = focusRingState.insetColor;
            this.insetTop = focusRingState.insetTop;
            this.insetTopColor = focusRingState.insetTopColor;
            this.insetRight = focusRingState.insetRight;
            this.insetRightColor = focusRingState.insetRightColor;
            this.elevation = focusRingState.elevation;
            this.rotation = focusRingState.rotation;
            // Shapes are copied so the new state does not share mutable data with the old one.
            Object shapeAppearance = null;
            ShapeSource shapeAppearanceModel = focusRingState.shapeAppearance;
            if (shapeAppearanceModel instanceof ShapeModel) {
                shapeAppearance = ((ShapeModel)shapeAppearanceModel).toBuilder().build();
            } else if (shapeAppearanceModel instanceof ShapeStateList) {
                ShapeStateList shapeAppearanceStateList = (ShapeStateList)shapeAppearanceModel;
                ShapeStateList.Builder ruleSet = new ShapeStateList.Builder();
                int[][] stateSpecs = shapeAppearanceStateList.stateSpecs;
                ruleSet.count = shapeAppearanceStateList.count;
                ruleSet.defaultShape = shapeAppearanceStateList.defaultShape;
                ruleSet.stateSpecs = new int[stateSpecs.length][];
                ShapeModel[] shapeAppearances = shapeAppearanceStateList.shapes;
                ruleSet.shapes = new ShapeModel[shapeAppearances.length];
                // Only the first count rules are copied, into arrays as long as the source's;
                // arraycopy copies references, so each int[] spec and ShapeModel is shared while
                // the outer arrays are new, e.g. count 2 with length-4 arrays gives new length-4
                // arrays holding the same two entries.
                System.arraycopy(stateSpecs, 0, ruleSet.stateSpecs, 0, ruleSet.count);
                System.arraycopy(shapeAppearances, 0, ruleSet.shapes, 0, ruleSet.count);
                // With count 0 no list is built and the copy's shape stays null.
                if (ruleSet.count != 0) {
                    shapeAppearance = new ShapeStateList(ruleSet);
                }
            } else {
                // Any other shape, including null, is reused as the same reference.
                shapeAppearance = shapeAppearanceModel;
            }
            this.shapeAppearance = (ShapeSource)shapeAppearance;
            if (focusRingState.bounds != null) {
                // A new Rect keeps later changes to one state's bounds from reaching the other.
                this.bounds = new Rect(focusRingState.bounds);
            }
            this.stateSet = Arrays.copyOf(focusRingState.stateSet, focusRingState.stateSet.length);
        }
    }
    @Override
    public final Drawable newDrawable() {
        return new FocusRingDrawable(this, null);
    }
    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
    @Override
    public final int getChangingConfigurations() {
        int n;
        if (this.delegate != null) {
            n = this.delegate.getChangingConfigurations();
        } else {
            n = 0;
        }
        // Example: a delegate reporting 0x4 with changingFlags 0x1 gives 0x5; without a delegate
        // only changingFlags is returned.
        return n | this.changingFlags;
    }
}
