/*
 * Gives the helpers of AssetReader several extra static names, adds geometry for drawing SVG path
 * data on an Android Path, and supplies context-element helpers that combine, drop or look up an
 * element by its key. Every alias is a one-line forward, so changing what a name does means
 * changing its target in AssetReader or here. drawArc finds the arc's centre and angles, then adds
 * the arc as cubic curves using angleBetween and arcPoint. The class also serves as a
 * ViewPropertyAnimatorListener whose three callbacks are empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.os.Looper;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import java.io.File;
import java.io.InputStream;

/**
 * The reading and time helpers of AssetReader under their other names, and a view-animator
 * listener whose callbacks do nothing until a subclass overrides them.
 */
public class AssetReader2 extends AssetReader implements ViewPropertyAnimatorListener {

    public AssetReader2() {
        super();
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    public static String readAssetText(Context context, String path) {
        return readAsset(context, path);
    }

    public static String readFileText(Context context, String path) {
        return readAsset(context, path);
    }

    public static String readFile(Context context, String path) {
        return readAsset(context, path);
    }

    public static String readText(Context context, String path) {
        return readAsset(context, path);
    }

    public static String read(Context context, String path) {
        return readAsset(context, path);
    }

    public static String loadSvg(Context context, String path) {
        return readAsset(context, path);
    }

    public static InputStream openAsset(String path) {
        return openStream(path);
    }

    public static File cacheFile(String name) {
        return getDirectory(name);
    }

    public static File getFile(String name) {
        return getDirectory(name);
    }

    public static File resolve(String name) {
        return getDirectory(name);
    }

    public static boolean writeStream(InputStream in, String name) {
        return write(in, name);
    }

    public static long currentTime() {
        return now();
    }

    public static long nowSeconds() {
        return now();
    }

    /**
     * A thread with no Looper gets null from myLooper, which also differs from the main looper, so
     * such threads throw as well.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    // The numbers of an SVG path command, split at spaces, commas and before a minus sign.
    public static String[] splitValues(String values) {
        return values.trim().split("[\\s,]+|(?<=[0-9.])(?=-)");
    }

    /**
     * Adds an SVG elliptical arc from (x0, y0) to (x, y) to the path, as cubic curves (SVG 1.1,
     * appendix F.6). Flags are nonzero for true.
     */
    public static void drawArc(Path path, float x0, float y0, float x, float y, float rx, float ry,
                               float angle, float largeArcFlag, float sweepFlag) {
        // With equal endpoints x1p and y1p would both be 0, making den zero further down, so the
        // arc is dropped.
        if (x0 == x && y0 == y) {
            return;
        }
        if (rx == 0 || ry == 0) {
            path.lineTo(x, y);
            return;
        }
        // The signs of the radii do not matter, because only their sizes shape the ellipse.
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        double phi = Math.toRadians(angle % 360.0);
        double cos = Math.cos(phi);
        double sin = Math.sin(phi);
        double dx2 = (x0 - x) / 2.0;
        double dy2 = (y0 - y) / 2.0;
        // Half the chord from the end point to the start, rotated into the ellipse's own axes so
        // the ellipse can be treated as unrotated.
        double x1p = cos * dx2 + sin * dy2;
        double y1p = -sin * dx2 + cos * dy2;
        double rxSq = (double) rx * rx;
        double rySq = (double) ry * ry;
        double lambda = x1p * x1p / rxSq + y1p * y1p / rySq;
        // A lambda above 1 means the radii are too small to reach both points, so both grow by
        // sqrt(lambda). Example: rx = ry = 1, from (0,0) to (4,0), angle 0: x1p = -2, lambda = 4,
        // the radii become 2, num = 0 and the centre lands on the chord's midpoint (2,0).
        if (lambda > 1) {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
            rxSq = (double) rx * rx;
            rySq = (double) ry * ry;
        }
        boolean largeArc = largeArcFlag != 0;
        boolean sweep = sweepFlag != 0;
        double num = rxSq * rySq - rxSq * y1p * y1p - rySq * x1p * x1p;
        double den = rxSq * y1p * y1p + rySq * x1p * x1p;
        // Rounding can push num slightly below zero after scaling, and the max keeps sqrt from
        // returning NaN. The sign picks which of the two possible centres is used: negative when
        // the flags are equal.
        double coef = Math.sqrt(Math.max(0, num / den)) * (largeArc == sweep ? -1 : 1);
        double cxp = coef * rx * y1p / ry;
        double cyp = -coef * ry * x1p / rx;
        double cx = cos * cxp - sin * cyp + (x0 + x) / 2.0;
        double cy = sin * cxp + cos * cyp + (y0 + y) / 2.0;
        // theta1 is the start angle on the unit circle, and delta is the signed turn from the
        // start point to the end point.
        double theta1 = angleBetween(1, 0, (x1p - cxp) / rx, (y1p - cyp) / ry);
        double delta = angleBetween((x1p - cxp) / rx, (y1p - cyp) / ry, (-x1p - cxp) / rx, (-y1p - cyp) / ry);
        // atan2 gives delta in (-PI, PI]. A full turn is added or taken away so that the sign of
        // delta agrees with the sweep flag.
        if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        } else if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        }
        // Each curve covers at most a quarter turn. For example, delta = 3PI/2 gives 3 segments of
        // PI/2, and t = 4/3 * tan(PI/8), about 0.552, is how far each control point lies along the
        // tangent.
        int segments = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2));
        double step = delta / segments;
        double t = 4.0 / 3.0 * Math.tan(step / 4);
        double a = theta1;
        for (int i = 0; i < segments; i++) {
            double cosA = Math.cos(a), sinA = Math.sin(a);
            double cosB = Math.cos(a + step), sinB = Math.sin(a + step);
            // The control points are the segment's end points pushed t along their tangents,
            // forward at a and backward at a + step.
            double[] p1 = arcPoint(cx, cy, rx, ry, cos, sin, cosA - t * sinA, sinA + t * cosA);
            double[] p2 = arcPoint(cx, cy, rx, ry, cos, sin, cosB + t * sinB, sinB - t * cosB);
            double[] p3 = arcPoint(cx, cy, rx, ry, cos, sin, cosB, sinB);
            path.cubicTo((float) p1[0], (float) p1[1], (float) p2[0], (float) p2[1], (float) p3[0], (float) p3[1]);
            a += step;
        }
    }

    /**
     * The signed angle from u to v comes from atan2 of their cross and dot products, in (-PI, PI].
     */
    private static double angleBetween(double ux, double uy, double vx, double vy) {
        return Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
    }

    /**
     * Scales a unit-circle point by the radii, rotates it by the ellipse's angle, then moves it to
     * the centre.
     */
    private static double[] arcPoint(double cx, double cy, double rx, double ry, double cos, double sin, double ux, double uy) {
        double px = rx * ux;
        double py = ry * uy;
        return new double[]{cx + cos * px - sin * py, cy + sin * px + cos * py};
    }

    /**
     * A context element plus another context: the other's elements added, replacing the ones under
     * the same key.
     */
    public static Context4 plusContext(ContextElement element, Waiter context) {
        // context must also be a Context4, or the cast throws ClassCastException.
        return element.plus((Context4) context);
    }

    public static Context4 simplify(ContextElement element, Context4 context) {
        return plusContext(element, context);
    }

    public static Waiter mergeNode(ContextElement element, Waiter context) {
        return plusContext(element, context);
    }

    /**
     * A context element less the element under key: the empty context when the keys agree.
     */
    public static ContextElement minusContextKey(ContextElement element, ContextKey key) {
        // A single element minus its own key leaves the empty context. Any other key leaves the
        // element unchanged.
        return element.getKey().equals(key) ? EmptyContext.INSTANCE : element;
    }

    public static ContextElement withKey(ContextElement element, ContextKey key) {
        return minusContextKey(element, key);
    }

    public static ContextElement withKeyNode(ContextElement element, ContextKey key) {
        return minusContextKey(element, key);
    }

    /**
     * The element itself when its key is key, else null.
     */
    public static ContextElement getContextKey(ContextElement element, ContextKey key) {
        // The result serves as a Context4 and as a Waiter through lookup and findChildNode.
        return element.getKey().equals(key) ? element : null;
    }

    public static Context4 lookup(ContextElement element, ContextKey key) {
        return getContextKey(element, key);
    }

    public static Waiter findChildNode(ContextElement element, ContextKey key) {
        return getContextKey(element, key);
    }
}
