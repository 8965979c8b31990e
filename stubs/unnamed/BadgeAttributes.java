// Stand-in for a renamed Material Components internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Locale;

/**
 * A badge's settings: its text or number (-1 for none), the most characters shown (-2 for no
 * limit), colours, the styles of its shape and text, where it sits, and whether it shows.
 */
public class BadgeAttributes {
    public String text;
    public int number = -1;
    public int maxCharacterCount = -2;
    public int maxNumber = -2;
    public Locale numberLocale = Locale.getDefault();
    public int alpha = 255;
    public boolean visible = true;
    public int backgroundColor;
    public Integer badgeTextColor;
    public int badgeTextAppearanceResId;
    public Integer badgeShapeAppearanceResId;
    public int badgeShapeAppearanceOverlayResId;
    public Integer badgeWithTextShapeAppearanceResId;
    public int badgeWithTextShapeAppearanceOverlayResId;
    public int badgeGravity = 8388661;
    public Integer textHorizontalPadding = 0;
    public Integer textVerticalPadding = 0;
    public int horizontalOffset;
    public int horizontalOffsetWithText;
    public int verticalOffset;
    public int verticalOffsetWithText;
    public Integer largeFontVerticalOffsetAdjustment = 0;
    public Integer additionalHorizontalOffset = 0;
    public Integer additionalVerticalOffset = 0;
    public boolean autoAdjustToWithinGrandparentBounds;
}
