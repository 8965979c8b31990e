// Stand-in for a renamed Material internal (a shape path's arc) that the decompiled copies name; only the members they call.
package unnamed;

/** An arc of the oval in (left, top, right, bottom), from startAngle sweeping sweepAngle degrees. */
public final class ArcSegment {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
