package unnamed;

import java.util.HashMap;

/**
 * Look of the note pads: the glyphs of the SVG font (one path and width per character), their
 * largest size and spacing, the text colour and stroke, and the accent colour of the pad icons.
 */
public final class DrawStyle {
    public HashMap glyphPaths;
    public HashMap glyphWidths;
    public float maxHeight;
    public float maxWidth;
    public int letterSpacing;
    public String color;
    public float strokeWidth;
    public String accentColor;
}
