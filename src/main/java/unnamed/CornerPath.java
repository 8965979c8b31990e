package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * A piece of outline built in its own coordinates (a corner or an edge), made of straight
 * segments (and arcs) from (0, startY), with the shadow pieces that follow it. applyToPath draws it placed
 * by a matrix.
 */
public final class CornerPath {
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;
    /** End points of the segments, x then y, and the arcs (ArcSegment). */
    public final ArrayList operations = new ArrayList();
    public final ArrayList shadowOperations = new ArrayList();

    public CornerPath() {
        reset(0.0f, 270.0f, 0.0f);
    }

    /** Starts again at (0, startY), the shadow facing shadowStartAngle and ending sweep later. */
    public final void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentShadowAngle = shadowStartAngle;
        this.endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        operations.clear();
        shadowOperations.clear();
    }

    public final void lineTo(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - endY, x - endX));
        addConnectingShadow(angle + 270.0f);
        shadowOperations.add(new Segment(endX, endY, x, y));
        operations.add(new float[]{x, y});
        currentShadowAngle = (angle + 270.0f) % 360.0f;
        endShadowAngle = currentShadowAngle;
        endX = x;
        endY = y;
    }

    /** Turns the shadow to face angle, with a corner piece when it turns by up to 180 degrees. */
    public final void addConnectingShadow(float angle) {
        float target = angle % 360.0f;
        if (currentShadowAngle == target) {
            return;
        }
        float sweep = (target - currentShadowAngle + 360.0f) % 360.0f;
        if (sweep > 180.0f) {
            return;
        }
        shadowOperations.add(new Turn(endX, endY, currentShadowAngle, sweep));
        currentShadowAngle = target;
    }

    public final void applyToPath(Matrix transform, Path path) {
        float[] point = new float[2];
        for (Object op : operations) {
            // An arc (ArcSegment) is drawn in this piece's own coordinates, then placed.
            if (op instanceof ArcSegment) {
                ArcSegment arc = (ArcSegment) op;
                Matrix inverse = new Matrix();
                transform.invert(inverse);
                path.transform(inverse);
                path.arcTo(new android.graphics.RectF(arc.left, arc.top, arc.right, arc.bottom), arc.startAngle, arc.sweepAngle, false);
                path.transform(transform);
                continue;
            }
            float[] p = (float[]) op;
            point[0] = p[0];
            point[1] = p[1];
            transform.mapPoints(point);
            path.lineTo(point[0], point[1]);
        }
    }

    /** The shadow along a straight segment. */
    static final class Segment extends ShadowOperation {
        final float startX, startY, endX, endY;

        Segment(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }

    /** The shadow turning around a point between two segments. */
    static final class Turn extends ShadowOperation {
        final float x, y, startAngle, sweepAngle;

        Turn(float x, float y, float startAngle, float sweepAngle) {
            this.x = x;
            this.y = y;
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
        }
    }
}
