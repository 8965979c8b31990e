package unnamed;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.zenvotro.svggraphics.SVGView;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.RegisterActivity;
import com.gallatec.qualera.SplashActivity;
import com.gallatec.qualera.StartActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Runnable that picks its work by mode. Mode 0 runs once on the splash screen. Mode 1 is the
 * instance that mode 0 creates to run when the animation group finishes.
 */
public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final byte mode;

    public SplashRunnable(SplashActivity splashActivity, byte b) {
        this.mode = b;
        this.activity = splashActivity;
    }

    // Mode 0 builds and starts the splash animation; any other mode opens the next screen.
    @Override
    public final void run() {
        SplashActivity splashActivity;
        switch (this.mode) {
            case 0:
                splashActivity = this.activity;
                int code = SplashActivity.DEFAULT_CODE;
                SplashAnimation splashAnimation = splashActivity.animationConfig;
                String svg = AssetReader2.readAsset(AppController.getInstance(), "app/svg/splash.svg");
                SVGView svgView = splashAnimation.svgView;
                svgView.e(svg);
                splashAnimation.svgRoot = svgView.c;
                // The casts require splash.svg to hold elements with these ids and types. A
                // missing id gives a null that fails on the next use, and a different type throws
                // ClassCastException.
                splashAnimation.logo = (ShapeElement) ((SvgDocument) splashAnimation.svgRoot.document).findById("Logo");
                splashAnimation.logo.paint = splashAnimation.logoPaint;
                splashAnimation.clipElement = (ClipElement) ((SvgDocument) splashAnimation.svgRoot.document).findById("clip_elem");
                svgView.getMeasuredWidth();
                svgView.getMeasuredHeight();
                SvgElement anchorElement = ((SvgDocument) splashAnimation.svgRoot.document).findById("Anchor_Point");
                RectF anchorBounds = anchorElement.getBounds();
                float centerX = anchorBounds.centerX();
                float centerY = anchorBounds.centerY();
                // Both pages rotate about the centre of the Anchor_Point bounds. For example,
                // bounds from (10, 20) to (30, 60) give the pivot (20, 40).
                splashAnimation.anchorPoint = new PointF(centerX, centerY);
                splashAnimation.leftPage = ((SvgDocument) splashAnimation.svgRoot.document).findById("Left_Page");
                splashAnimation.rightPage = ((SvgDocument) splashAnimation.svgRoot.document).findById("Right_Page");
                // The pages start turned 75 degrees in opposite directions. pageWidth is read
                // after this rotation, so it is the width of the rotated bounds.
                splashAnimation.leftPage.rotate(75.0f, splashAnimation.anchorPoint);
                splashAnimation.rightPage.rotate(-75.0f, splashAnimation.anchorPoint);
                splashAnimation.pageWidth = splashAnimation.leftPage.getBounds().width();
                splashAnimation.logoBounds = splashAnimation.logo.getBounds();
                // The logo starts fully transparent.
                splashAnimation.logo.setAttribute(false, "opacity", 0);
                anchorElement.setVisible(true);
                String zeroSvg = AssetReader2.readAsset(AppController.getInstance(), "app/svg/zero.svg");
                String twoSvg = AssetReader2.readAsset(AppController.getInstance(), "app/svg/two.svg");
                int i = 0;
                // The glyphs are appended in the order two, zero, two, three. i is incremented
                // before the id is built, so the text boxes are looked up with the values 1 to 4.
                String[] strArr = {twoSvg, zeroSvg, twoSvg, AssetReader2.readAsset(AppController.getInstance(), "app/svg/three.svg")};
                // LinkedHashMap keeps the glyphs in insertion order, so their animations are added
                // to the group in that same order.
                splashAnimation.pathSegments = new LinkedHashMap();
                while (i < 4) {
                    String str = strArr[i];
                    i++;
                    PathElement pathElement = (PathElement) ((SvgElement) ((SvgDocument) splashAnimation.svgRoot.document).rootElement).appendSvg(str);
                    pathElement.setAttribute(false, "stroke", "#FFFFFF");
                    pathElement.setAttribute(false, "stroke-width", splashAnimation.strokeWidth);
                    ((SvgElement) ((SvgDocument) splashAnimation.svgRoot.document).rootElement).invalidate();
                    SvgElement textBox = ((SvgDocument) splashAnimation.svgRoot.document).findById(ViewStringUtils.concat(i, "textbox_"));
                    RectF boxBounds = textBox.getBounds();
                    RectF rectF = new RectF();
                    pathElement.getPath().computeBounds(rectF, true);
                    RectF fitted = RectUtils.fitRect(rectF.width(), rectF.height(), boxBounds.width(), boxBounds.height(), 4);
                    // Scale factors are fitted size over path size. A path 50 wide fitted into 25
                    // gives 0.5. A path with zero width or height would give an infinite or NaN
                    // factor.
                    float width = fitted.width() / rectF.width();
                    float height = fitted.height() / rectF.height();
                    float x = boxBounds.left + fitted.left;
                    float y = boxBounds.top + fitted.top;
                    // Scaling happens before the translate. The offset is the box origin plus the
                    // position of the fitted rect inside the box.
                    pathElement.scale(width, height);
                    pathElement.translate(x, y, 8);
                    textBox.setVisible(false);
                    splashAnimation.pathSegments.put(pathElement, new ArrayList(pathElement.segments));
                }
                svgView.c(true);
                SplashAnimation splashAnimation2 = splashActivity.animationConfig;
                SplashRunnable splashRunnable = new SplashRunnable(splashActivity, (byte) 1);
                // The mode 1 runnable is wrapped and set as the group's onFinished, so navigation
                // waits for the group.
                DeferredCall deferredCall = new DeferredCall(splashAnimation2, splashRunnable, (byte) 18);
                AnimatorGroup animatorGroup = new AnimatorGroup();
                animatorGroup.duration = 400;
                animatorGroup.idle = true;
                animatorGroup.elapsed = 0;
                animatorGroup.onFinished = null;
                animatorGroup.animations = new LinkedHashMap();
                animatorGroup.onFinished = deferredCall;
                animatorGroup.handler = new Handler(Looper.getMainLooper());
                animatorGroup.duration = 400;
                splashAnimation2.animatorGroup = animatorGroup;
                ElementAnimation leftAnimation = splashAnimation2.createPageAnimation(splashAnimation2.leftPage, -1);
                ElementAnimation rightAnimation = splashAnimation2.createPageAnimation(splashAnimation2.rightPage, 1);
                splashAnimation2.animatorGroup.add(leftAnimation);
                splashAnimation2.animatorGroup.add(rightAnimation);
                for (PathElement pathElement2 : (Set<PathElement>) splashAnimation2.pathSegments.keySet()) {
                    List list = (List) splashAnimation2.pathSegments.get(pathElement2);
                    ElementAnimation pathAnimation = new ElementAnimation();
                    pathAnimation.transition = null;
                    pathAnimation.startValue = null;
                    pathAnimation.endValue = null;
                    pathAnimation.enabled = true;
                    pathAnimation.target = pathElement2;
                    pathAnimation.duration = 400;
                    // Each path listener gets its element and the saved segment copy.
                    pathAnimation.listener = new SvgDocument(splashAnimation2, pathElement2, list, (byte) 8);
                    // Control points (0.42, 0, 1, 1) match the standard CSS ease-in curve.
                    CubicBezier easing = new CubicBezier(new float[]{0.42f, 0.0f, 1.0f, 1.0f});
                    // The start and end scales are both 1, so this transition leaves the size
                    // unchanged.
                    PointF pointF = new PointF(1.0f, 1.0f);
                    PointF pointF2 = new PointF(1.0f, 1.0f);
                    ScaleTransition transition = new ScaleTransition(easing);
                    transition.toScale = pointF2;
                    transition.fromScale = pointF;
                    pathAnimation.transition = transition;
                    // 400 is below 1500, so every path animation runs for 1500 ms.
                    pathAnimation.duration = Math.max(pathAnimation.duration, 1500);
                    splashAnimation2.animatorGroup.add(pathAnimation);
                    // The paths start empty. Their full segments stay in pathSegments.
                    pathElement2.segments.clear();
                }
                splashAnimation2.svgView.c(true);
                AnimatorGroup startingGroup = splashAnimation2.animatorGroup;
                // Start only from idle. The group duration becomes the longest child duration,
                // here at least 1500 ms.
                if (startingGroup.idle) {
                    startingGroup.duration = 0;
                    startingGroup.elapsed = 0;
                    startingGroup.idle = false;
                    for (ElementAnimation animation : (Set<ElementAnimation>) startingGroup.animations.keySet()) {
                        startingGroup.duration = Math.max(startingGroup.duration, animation.duration);
                        animation.start();
                    }
                    // The first tick is posted only if the group is still running, 50 ms later on
                    // the main looper.
                    if (!startingGroup.idle) {
                        TickRunnable tickRunnable = startingGroup.ticker = new TickRunnable(startingGroup, (byte) 1);
                        startingGroup.handler.postDelayed(tickRunnable, 50L);
                    }
                }
                return;
            default:
                splashActivity = this.activity;
                int i2 = SplashActivity.DEFAULT_CODE;
                // A complete profile leads to a background task and StartActivity. Otherwise the
                // user goes to registration.
                if (UserTable.getInstance().isProfileComplete()) {
                    new BackgroundTask((byte) 13).execute(null);
                    splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, RegisterActivity.class));
                }
                // Finishing removes the splash screen, so Back does not return to it.
                splashActivity.finish();
                return;
        }
    }
}
