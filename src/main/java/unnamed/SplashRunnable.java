/*
 * Performs one of two splash-screen jobs, chosen by the mode byte. Mode 0 loads the splash SVG
 * into the activity's SVGView, looks up its named elements and fits four digit paths into textbox
 * slots. It then builds an AnimatorGroup with two page animations plus one reveal per digit, and
 * starts it on the main looper. The group's onFinished step wraps a second SplashRunnable in mode
 * 1, which opens StartActivity or RegisterActivity based on the stored profile and finishes the
 * splash. The activity's animationConfig carries the looked-up elements and the controller between
 * these steps.
 */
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
                SplashAnimationConfig splashAnimation = splashActivity.animationConfig;
                String svg = AssetReader2.readAsset(AppController.getInstance(), "app/svg/splash.svg");
                SVGView svgView = splashAnimation.view;
                svgView.loadSvg(svg);
                splashAnimation.svgRoot = svgView.svgDocument;
                // The lookups below depend on the ids Logo, clip_elem, Anchor_Point, Left_Page,
                // Right_Page and the textbox_ ids existing in splash.svg, since each result is
                // cast and used directly.
                splashAnimation.logo = (ImageElement) ((DataHolder) splashAnimation.svgRoot.data).getByKey("Logo");
                splashAnimation.logo.image = splashAnimation.bitmap;
                splashAnimation.logo.setAttribute(false, "fill", splashAnimation.fillColor);
                splashAnimation.clipElement = (ElementNode) ((DataHolder) splashAnimation.svgRoot.data).getByKey("clip_elem");
                svgView.getMeasuredWidth();
                svgView.getMeasuredHeight();
                SvgElement anchorElement = (SvgElement) ((DataHolder) splashAnimation.svgRoot.data).getByKey("Anchor_Point");
                RectF anchorBounds = anchorElement.getBounds();
                float centerX = anchorBounds.centerX();
                float centerY = anchorBounds.centerY();
                // The anchor is the centre of Anchor_Point's bounds, and both pages pivot on it;
                // bounds from (100, 200) to (140, 260) give an anchor of (120, 230).
                splashAnimation.anchorPoint = new PointF(centerX, centerY);
                splashAnimation.leftPage = (SvgElement) ((DataHolder) splashAnimation.svgRoot.data).getByKey("Left_Page");
                splashAnimation.rightPage = (SvgElement) ((DataHolder) splashAnimation.svgRoot.data).getByKey("Right_Page");
                // The pages start folded, left rotated +75 degrees and right -75 about the anchor,
                // so pageWidth is measured from the already rotated left page.
                splashAnimation.leftPage.rotate(75.0f, splashAnimation.anchorPoint);
                splashAnimation.rightPage.rotate(-75.0f, splashAnimation.anchorPoint);
                splashAnimation.pageWidth = splashAnimation.leftPage.getBounds().width();
                // Logo bounds are captured before the opacity change, and the logo then starts
                // fully transparent.
                splashAnimation.logoBounds = splashAnimation.logo.getBounds();
                splashAnimation.logo.setAttribute(false, "opacity", 0);
                anchorElement.setDisplayed(true);
                String zeroSvg = AssetReader2.readAsset(AppController.getInstance(), "app/svg/zero.svg");
                String twoSvg = AssetReader2.readAsset(AppController.getInstance(), "app/svg/two.svg");
                int i = 0;
                // Array order decides which digit file fills each textbox. twoSvg appears twice,
                // so the same markup is parsed into two separate path nodes.
                String[] strArr = {twoSvg, zeroSvg, twoSvg, AssetReader2.readAsset(AppController.getInstance(), "app/svg/three.svg")};
                splashAnimation.pathSegments = new LinkedHashMap();
                while (i < 4) {
                    String str = strArr[i];
                    // i is incremented before the textbox key is built, so the four paths pair
                    // with keys built from 1 to 4.
                    i++;
                    // Each digit is parsed as a new child of the document's tertiary element and
                    // given a white stroke of width scale before its bounds are measured.
                    SvgPathNode pathElement = (SvgPathNode) ((SvgElement) ((DataHolder) splashAnimation.svgRoot.data).tertiary).parseAndAddChild(str);
                    pathElement.setAttribute(false, "stroke", "#FFFFFF");
                    pathElement.setAttribute(false, "stroke-width", splashAnimation.scale);
                    ((SvgElement) ((DataHolder) splashAnimation.svgRoot.data).tertiary).applyStyles();
                    SvgElement textBox = (SvgElement) ((DataHolder) splashAnimation.svgRoot.data).getByKey(ViewStringUtils.appendIntToMessage(i, "textbox_"));
                    RectF boxBounds = textBox.getBounds();
                    RectF rectF = new RectF();
                    pathElement.getChildrenPath().computeBounds(rectF, true);
                    // fitRect sizes the path bounds into the box. The size ratios become the scale
                    // factors, and the box origin plus the fitted offset becomes the translation.
                    // For a 100x50 path, if fitRect returns a 200x100 rect at (0, 50) in a box at
                    // (10, 20), the scales are 2.0 and 2.0 and the move is to (10, 70).
                    RectF fitted = RectUtils.fitRect(rectF.width(), rectF.height(), boxBounds.width(), boxBounds.height(), 4);
                    float width = fitted.width() / rectF.width();
                    float height = fitted.height() / rectF.height();
                    float x = boxBounds.left + fitted.left;
                    float y = boxBounds.top + fitted.top;
                    pathElement.scaleAboutCenter(width, height);
                    pathElement.translate(x, y, 8);
                    // The placeholder box is hidden once a digit occupies its slot.
                    textBox.setDisplayed(false);
                    // A copy of the command list is saved because the commands are cleared later,
                    // so each digit can be revealed from empty.
                    splashAnimation.pathSegments.put(pathElement, new ArrayList(pathElement.commands));
                }
                svgView.redraw(true);
                SplashAnimationConfig splashAnimation2 = splashActivity.animationConfig;
                SplashRunnable splashRunnable = new SplashRunnable(splashActivity, (byte) 1);
                // Mode 1 of this class is wrapped here and set as the group's onFinished step,
                // tying the switch to the next screen to the animation group.
                AnimationStepRunnable deferredCall = new AnimationStepRunnable(splashAnimation2, splashRunnable, (byte) 3);
                AnimatorGroup animatorGroup = new AnimatorGroup();
                // This 400 ms value is replaced when the group starts, because starting recomputes
                // duration from the member animations.
                animatorGroup.duration = 400;
                animatorGroup.idle = true;
                animatorGroup.elapsed = 0;
                animatorGroup.onFinished = null;
                animatorGroup.animations = new LinkedHashMap();
                animatorGroup.onFinished = deferredCall;
                // Binding the handler to the main looper makes the animation steps run on the UI
                // thread.
                animatorGroup.handler = new Handler(Looper.getMainLooper());
                animatorGroup.duration = 400;
                animatorGroup.view = splashAnimation2.view;
                splashAnimation2.controller = animatorGroup;
                TouchState leftAnimation = splashAnimation2.createPageAnimation(splashAnimation2.leftPage, -1);
                TouchState rightAnimation = splashAnimation2.createPageAnimation(splashAnimation2.rightPage, 1);
                splashAnimation2.controller.add(leftAnimation);
                splashAnimation2.controller.add(rightAnimation);
                for (SvgPathNode pathElement2 : (Set<SvgPathNode>) splashAnimation2.pathSegments.keySet()) {
                    List list = (List) splashAnimation2.pathSegments.get(pathElement2);
                    TouchState pathAnimation = new TouchState();
                    pathAnimation.scaleGesture = null;
                    pathAnimation.rotateGesture = null;
                    pathAnimation.zoomAnimator = null;
                    pathAnimation.moved = false;
                    pathAnimation.view = pathElement2;
                    pathAnimation.duration = 400;
                    // Each path animation gets the saved segment copy to reveal.
                    pathAnimation.segments = (ArrayList) list;
                    // Control points 0.42, 0, 1, 1 form the standard ease-in cubic Bezier, so each
                    // reveal starts slowly and speeds up.
                    BezierCurve easing = new BezierCurve(new float[]{0.42f, 0.0f, 1.0f, 1.0f});
                    PointF pointF = new PointF(1.0f, 1.0f);
                    PointF pointF2 = new PointF(1.0f, 1.0f);
                    // The from and to scales are both (1, 1), so this transition supplies easing
                    // without resizing the path.
                    ScaleHolder transition = new ScaleHolder(easing);
                    transition.toScale = pointF2;
                    transition.fromScale = pointF;
                    pathAnimation.scaleGesture = transition;
                    // Duration was set to 400 just above, so max gives 1500 ms for every path
                    // reveal.
                    pathAnimation.duration = Math.max(pathAnimation.duration, 1500);
                    splashAnimation2.controller.add(pathAnimation);
                    // Clearing leaves the path empty on screen, while the copy held in segments
                    // keeps the commands to be revealed.
                    pathElement2.commands.clear();
                }
                splashAnimation2.view.redraw(true);
                AnimatorGroup startingGroup = splashAnimation2.controller;
                // The group starts only when idle, so a running group is not reset. Its total
                // duration becomes that of its longest member: with path reveals at 1500 ms, the
                // group runs at least that long.
                if (startingGroup.idle) {
                    startingGroup.duration = 0;
                    startingGroup.elapsed = 0;
                    startingGroup.idle = false;
                    for (TouchState animation : (Set<TouchState>) startingGroup.animations.keySet()) {
                        startingGroup.duration = Math.max(startingGroup.duration, animation.duration);
                        animation.reset();
                    }
                    if (!startingGroup.idle) {
                        AnimationStepRunnable tickRunnable = startingGroup.ticker = new AnimationStepRunnable(startingGroup, (byte) 1);
                        // The first tick is posted 50 ms ahead on the main handler, and its
                        // runnable is kept in ticker.
                        startingGroup.handler.postDelayed(tickRunnable, 50L);
                    }
                }
                return;
            default:
                splashActivity = this.activity;
                int i2 = SplashActivity.DEFAULT_CODE;
                // With a complete stored profile, ApiClient mode 13 runs with a null argument and
                // StartActivity opens; otherwise RegisterActivity opens.
                if (UserTable.getInstance().isProfileComplete()) {
                    new ApiClient((byte) 13).execute(null);
                    splashActivity.startActivity(new Intent(splashActivity, StartActivity.class));
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, RegisterActivity.class));
                }
                // finish removes the splash from the back stack, so Back does not return to it.
                splashActivity.finish();
                return;
        }
    }
}
