// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A fill or stroke: a shader (a gradient), or else a plain colour.
 */
public final class FillStyle {
    public final Object shader;
    public final int color;

    public FillStyle(Object shader, int color) {
        this.shader = shader;
        this.color = color;
    }
}
