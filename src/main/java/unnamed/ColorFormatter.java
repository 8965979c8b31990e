package unnamed;

import android.graphics.Color;

/**
 * Colour parsing and formatting for the SVG views, charts and HTML themes.
 */
public final class ColorFormatter {

    /**
     * Parses "#RGB", "#RRGGBB", "#AARRGGBB" or a colour name; anything unreadable gives
     * defaultColor.
     */
    public static int parseColor(int defaultColor, String color) {
        if (color == null) {
            return defaultColor;
        }
        String value = color.trim();
        // "#abc" is short for "#aabbcc".
        if (value.length() == 4 && value.charAt(0) == '#') {
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2) + value.charAt(3) + value.charAt(3);
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return defaultColor;
        }
    }

    public static int parseColorOr(int defaultColor, String color) {
        return parseColor(defaultColor, color);
    }

    // Inverts the RGB channels and keeps the alpha.
    public static int invert(int color) {
        return Color.argb(Color.alpha(color), 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
    }

    // "#RRGGBB", without the alpha.
    public static String toHex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    // "#AARRGGBB".
    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }

    public static String toColorString(int color) {
        return toHexString(color);
    }

    // Replaces the alpha with alpha (0 to 1) of full opacity.
    public static int applyAlpha(float alpha, int color) {
        return Color.argb(Math.round(alpha * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
    }

    // Multiplies the brightness (HSV value) by factor, e.g. 0.5 darkens and 2 lightens.
    public static int adjustBrightness(float factor, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(1.0f, hsv[2] * factor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    // Multiplies each RGB channel by factor, e.g. 0.6 gives a darker shade for a pressed state.
    public static int scaleColor(float factor, int color) {
        return Color.argb(Color.alpha(color),
                Math.min(255, (int) (Color.red(color) * factor)),
                Math.min(255, (int) (Color.green(color) * factor)),
                Math.min(255, (int) (Color.blue(color) * factor)));
    }
}
