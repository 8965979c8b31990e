// Stand-in for a renamed VectorDrawableCompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.graphics.Paint;

/**
 * A filled and stroked path, with trimming of the visible part.
 */
public final class VFullPath extends VPathBase {
    public FillStyle fillStyle = new FillStyle(null, 0);
    public FillStyle strokeStyle = new FillStyle(null, 0);
    public float fillAlpha = 1.0f;
    public float strokeAlpha = 1.0f;
    public float strokeWidth = 0.0f;
    public float strokeMiter = 4.0f;
    public Paint.Join strokeJoin = Paint.Join.MITER;
    public Paint.Cap strokeCap = Paint.Cap.BUTT;
    public float trimStart = 0.0f;
    public float trimEnd = 1.0f;
    public float trimOffset = 0.0f;

    public VFullPath() {
    }

    public VFullPath(VFullPath copy) {
        super(copy);
        this.fillStyle = copy.fillStyle;
        this.strokeStyle = copy.strokeStyle;
        this.fillAlpha = copy.fillAlpha;
        this.strokeAlpha = copy.strokeAlpha;
        this.strokeWidth = copy.strokeWidth;
        this.strokeMiter = copy.strokeMiter;
        this.strokeJoin = copy.strokeJoin;
        this.strokeCap = copy.strokeCap;
        this.trimStart = copy.trimStart;
        this.trimEnd = copy.trimEnd;
        this.trimOffset = copy.trimOffset;
    }
}
