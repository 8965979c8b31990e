// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.google.android.material.R;

/**
 * A badge's sizes and insets, taken from the Material dimensions, and its settings: currentState
 * is what it shows, overridingState what was set on it.
 */
public class BadgeConfig {
    public final BadgeAttributes currentState = new BadgeAttributes();
    public final BadgeAttributes overridingState = new BadgeAttributes();
    public final float badgeRadius = -1.0f;
    public final float badgeWithTextRadius = -1.0f;
    public final float badgeWidth;
    public final float badgeHeight;
    public final float badgeWithTextWidth;
    public final float badgeWithTextHeight;
    public final int horizontalInset;
    public final int horizontalInsetWithText;
    public final int fixedEdge = 0;
    public final int offsetAlignmentMode = 1;

    /**
     * This stub takes only the context, so it reads no badge style, XML attributes or saved state,
     * and overridingState keeps its field defaults; Material's BadgeState instead reads its sizes,
     * colours and offsets from the Badge styleable attributes.
     */
    public BadgeConfig(Context context) {
        Resources res = context.getResources();
        badgeWidth = badgeHeight = res.getDimensionPixelSize(R.dimen.mtrl_badge_size);
        badgeWithTextWidth = badgeWithTextHeight = res.getDimensionPixelSize(R.dimen.mtrl_badge_with_text_size);
        horizontalInset = res.getDimensionPixelSize(R.dimen.mtrl_badge_horizontal_edge_offset);
        horizontalInsetWithText = res.getDimensionPixelSize(R.dimen.mtrl_badge_text_horizontal_edge_offset);
        currentState.textHorizontalPadding = res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding);
        currentState.textVerticalPadding = res.getDimensionPixelSize(R.dimen.m3_badge_with_text_vertical_padding);
        currentState.badgeShapeAppearanceResId = R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full;
        currentState.badgeWithTextShapeAppearanceResId = R.style.ShapeAppearance_M3_Sys_Shape_Corner_Full;
        currentState.badgeTextAppearanceResId = R.style.TextAppearance_MaterialComponents_Badge;
        TypedArray colors = context.obtainStyledAttributes(new int[] {R.attr.colorError, R.attr.colorOnError});
        currentState.backgroundColor = colors.getColor(0, Color.RED);
        currentState.badgeTextColor = colors.getColor(1, Color.WHITE);
        colors.recycle();
    }
}
