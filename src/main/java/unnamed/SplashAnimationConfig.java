package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zenvotro.svggraphics.SVGView;

import java.util.LinkedHashMap;

/**
 * Settings and parts of the splash animation: the splash activity sets the view, the logo bitmap,
 * its backdrop colour and the scale; SplashRunnable fills in the parsed elements and the animation
 * group (controller).
 */
public final class SplashAnimationConfig {
    public AnimatorGroup controller;
    public String fillColor;
    public float scale;
    public SVGView view;
    public Bitmap bitmap;

    public LegendStyle svgRoot;
    public ImageElement logo;
    public ElementNode clipElement;
    public PointF anchorPoint;
    public SvgElement leftPage;
    public SvgElement rightPage;
    public float pageWidth;
    public RectF logoBounds;
    public LinkedHashMap pathSegments;

    /**
     * Turns a page back from its starting 75 degrees to flat over 1500 ms, about the anchor
     * point. direction is -1 for the left page and 1 for the right one.
     */
    public final TouchState createPageAnimation(SvgElement page, int direction) {
        TouchState animation = new TouchState();
        animation.view = page;
        animation.touchPoint = anchorPoint;
        animation.duration = 1500;
        animation.moved = false;
        // Control points (0.42, 0, 0.58, 1) are the standard CSS ease-in-out curve.
        RotateHolder rotation = new RotateHolder(new BezierCurve(new float[]{0.42f, 0.0f, 0.58f, 1.0f}));
        rotation.fromAngle = 0;
        rotation.toAngle = 75.0f * direction;
        animation.rotateGesture = rotation;
        return animation;
    }

    /**
     * Shows the logo once the pages and digits are in place, then runs next after a short pause.
     */
    public final void finish(Runnable next) {
        logo.setAttribute(false, "opacity", 1);
        view.redraw(true);
        view.postDelayed(next, 600L);
    }
}
