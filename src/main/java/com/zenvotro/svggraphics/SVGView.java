/*
 * An Android view that draws a parsed SVG document from a cached bitmap and hit-tests touches
 * against its elements. loadSvg parses text into svgDocument. redraw renders it for the current
 * size, scaleMode and userMatrix into cachedBitmap, which onDraw only copies to the canvas.
 * Touches go from onTouchEvent to a TouchGestureHandler. animateFitTo changes userMatrix either at
 * once or through a stepped animation kept in zoomAnimation, and while that animation runs,
 * touches and size-change redraws are held back.
 */
package com.zenvotro.svggraphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.DataHolder;
import unnamed.LegendStyle;
import unnamed.ResourceColors;
import unnamed.SvgAttributes;
import unnamed.SvgElement;
import unnamed.SvgGestureHandler;
import unnamed.SvgTouchState;
import unnamed.StringUtil;
import unnamed.TouchGestureHandler;
import unnamed.TouchListener;
import unnamed.AnimationStepRunnable;

public class SVGView extends View {
    /**
     * Receives each touch that onTouchEvent accepts. Each constructor builds it around an
     * SvgGestureHandler that also holds this view.
     */
    public TouchGestureHandler gestureHandler;
    public final float maxZoom = Float.MAX_VALUE;
    /**
     * Null until loadSvg runs. redraw returns early while it is null, but findElementAt and
     * animateFitTo read it directly, so both need a loaded document first.
     */
    public LegendStyle svgDocument = null;
    /**
     * Passed as is to getViewMatrix and render to choose how the document is fitted to the view.
     */
    public int scaleMode = 4;
    /**
     * An extra transform applied after the document's view matrix. animateFitTo post-multiplies it
     * in place. redraw hands render a copy, so changes render makes to its matrix do not reach
     * this field.
     */
    public Matrix userMatrix = new Matrix();
    /**
     * When non-null, touches reach the gesture handler even if touch and pan are off.
     * resetInteraction clears it.
     */
    public TouchListener touchSelection = null;
    public boolean touchEnabled = true;
    public boolean panEnabled = true;
    public boolean superTouchEnabled = true;
    /**
     * The latest render output. onDraw draws only this, so the screen changes only after a redraw.
     */
    public Bitmap cachedBitmap = null;
    /**
     * True while render runs. A redraw request that arrives then, or while svgDocument.busy is
     * set, is saved in pendingRedraw and pendingAnimated and replayed when the current render
     * ends. Only the latest request's animate flag is kept.
     */
    public boolean rendering = false;
    public boolean pendingRedraw = false;
    public boolean pendingAnimated = true;
    /**
     * The most recent fit animation, null before the first animated animateFitTo. While its
     * isScaling is false the animation is running.
     */
    public SvgTouchState zoomAnimation = null;

    public SVGView(Context context) {
        super(context);

        SvgGestureHandler svgGestureHandler = new SvgGestureHandler(this, this);
        this.gestureHandler = new TouchGestureHandler(this, svgGestureHandler);
        // zoomEnabled is declared below, but field initializers run before this body, so this
        // copies true. Later changes to zoomEnabled are not passed on.
        this.gestureHandler.doubleTapEnabled = this.zoomEnabled;
    }

    public SVGView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Same wiring as the one-argument constructor.
        SvgGestureHandler svgGestureHandler = new SvgGestureHandler(this, this);
        this.gestureHandler = new TouchGestureHandler(this, svgGestureHandler);
        this.gestureHandler.doubleTapEnabled = this.zoomEnabled;
    }

    public boolean zoomEnabled = true;

    /**
     * Centres the combined bounds of the given elements in the view and scales them so their
     * larger side spans padding times the view's smaller side. This happens at once or in 50 ms
     * animated steps. An empty list does nothing.
     */
    public final void animateFitTo(ArrayList<SvgElement> itemsToFit, int animateTimeMs, float padding) {
        if (itemsToFit.size() == 0) {
            return;
        }

        // Document-to-view transform followed by userMatrix, so the bounds below come out in view
        // pixels.
        Matrix matrix = svgDocument.getViewMatrix(getWidth(), getHeight(), scaleMode);
        matrix.postConcat(userMatrix);

        Path path = itemsToFit.get(0).getClippedPath();
        for (int i = 1; i < itemsToFit.size(); ++i)
            path.addPath(itemsToFit.get(i).getClippedPath());

        path.transform(matrix);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);

        // Stops a running animation by marking it finished and removing its queued step before the
        // new fit is worked out.
        if (zoomAnimation != null && !zoomAnimation.isScaling) {
            zoomAnimation.isScaling = true;
            if (zoomAnimation.touchListener != null)
                zoomAnimation.handler.removeCallbacks(zoomAnimation.touchListener);
        }

        float boundsCenterX = bounds.centerX();
        float boundsCenterY = bounds.centerY();
        float boundsSizeX = bounds.width();
        float boundsSizeY = bounds.height();

        // Integer division before widening, so an odd width rounds down: 1081 gives 540.
        float screenCenterX = getWidth() / 2;
        float screenCenterY = getHeight() / 2;

        float translateX = screenCenterX - boundsCenterX;
        float translateY = screenCenterY - boundsCenterY;

        float boundsSize = Math.max(boundsSizeX, boundsSizeY);
        float screenSize = Math.min(getWidth(), getHeight());

        // Example: bounds of 200x100 in a 1080x1920 view with padding 0.9 give zoom = 1080 / 200 *
        // 0.9 = 4.86.
        float zoom = screenSize / boundsSize * padding;

        // Translate first so the bounds centre lands on the view centre, then scale about that
        // centre so it stays fixed. In the other order the translation would miss the centre by
        // (zoom - 1) times the offset.
        if (animateTimeMs <= 0) {
            userMatrix.postTranslate(translateX, translateY);
            userMatrix.postScale(zoom, zoom, screenCenterX, screenCenterY);
            redraw(true);
            return;
        }

        // The animation moves the bounds centre to the view centre, both in view pixels.
        PointF start = new PointF(boundsCenterX, boundsCenterY);
        PointF end = new PointF(screenCenterX, screenCenterY);

        SvgTouchState animation = new SvgTouchState();
        animation.duration = 0;
        // isScaling false marks this animation as running.
        animation.isScaling = false;
        animation.currentStep = 0;
        animation.elapsedMs = 0;
        animation.stepScale = 1.0F;
        animation.view = this;
        animation.start = start;
        animation.end = end;
        animation.matrix = userMatrix;

        double dxSquared = Math.pow(start.x - end.x, 2.0);
        // Straight-line distance; for example, from (100, 200) to (400, 600) it is 500.
        float distance = (float) Math.sqrt(Math.pow(start.y - end.y, 2.0) + dxSquared);
        animation.distance = distance;
        animation.duration = (short) animateTimeMs;

        // Motion decelerates to rest over the duration; the zoom is split into equal factors per 50 ms step
        float durationMs = animateTimeMs;
        float durationSec = durationMs / 1000.0F;
        // With v0 = 2d/T and a = -2d/T², the motion covers exactly d and ends at zero speed.
        // Example: d = 300 px and T = 0.5 s give v0 = 1200 px/s and a = -2400 px/s², so 1200 * 0.5
        // - 2400 * 0.25 / 2 = 300.
        animation.acceleration = -2.0F * distance / (float) Math.pow(durationSec, 2.0);
        animation.velocity = distance * 2.0F / durationSec;
        // Example: 500 ms gives ceil(500 / 50) = 10 steps, so a zoom of 4 becomes 4^0.1 ≈ 1.149
        // per step. Ten steps multiply back to 4.
        animation.stepScale = (float) Math.pow(zoom, 1.0F / (int) Math.ceil(durationMs / 50.0F));

        // new Handler() binds to the calling thread's Looper, so this method must be called on a
        // Looper thread such as the main thread.
        Handler handler = animation.handler = new Handler();
        zoomAnimation = animation;

        if (!animation.isScaling) {
            // The first step runs 50 ms later. The runnable is kept in touchListener so a later
            // animateFitTo can remove it.
            handler.postDelayed(animation.touchListener = new AnimationStepRunnable(animation, (byte) 2), 50L);
        }
    }

    /**
     * Turns off touch, pan and zoom and drops the selection listener, so onTouchEvent stops
     * forwarding touches to the gesture handler.
     */
    public final void resetInteraction() {
        panEnabled = false;
        touchEnabled = false;
        zoomEnabled = false;
        touchSelection = null;
    }

    /**
     * Renders svgDocument into cachedBitmap. Nothing happens until a document is loaded and the
     * view is at least 2x2 pixels.
     */
    public final void redraw(boolean animate) {
        if (svgDocument == null || getWidth() < 2 || getHeight() < 2)
            return;

        if (rendering || svgDocument.busy) {
            pendingRedraw = true;
            pendingAnimated = animate;
            return;
        }

        rendering = true;

        cachedBitmap = svgDocument.render(
                getWidth(),
                getHeight(),
                scaleMode,
                new Matrix(userMatrix),
                null
        );

        // postInvalidate can be called from any thread and leads to onDraw showing the new bitmap.
        // With animate false the bitmap is stored but not shown until something else invalidates
        // the view.
        if (animate)
            postInvalidate();

        // Cleared before the pending request is replayed, so the recursive call below renders
        // instead of queuing itself again.
        rendering = false;

        if (pendingRedraw)
        {
            pendingRedraw = false;
            // The flags are read and reset before recursing, so a request that arrives during the
            // replay is queued again rather than lost.
            boolean shouldAnimate = pendingAnimated;
            pendingAnimated = false;
            redraw(shouldAnimate);
        }
    }

    /**
     * Returns the innermost visible element with a non-empty id whose clipped path covers the view
     * point (x, y), or null if there is none; the element need not be enabled if it has
     * descendants. It needs a loaded document.
     */
    public final SvgElement findElementAt(float x, float y) {
        LegendStyle document = svgDocument;
        SvgElement documentElement = (SvgElement) ((DataHolder) document.data).tertiary;

        ArrayList<SvgElement> handledElements = new ArrayList<>();
        ArrayList<SvgElement> workList = new ArrayList<>();

        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int mode = scaleMode;
        Matrix userTransform = userMatrix;

        Matrix documentTransform = document.getViewMatrix(viewWidth, viewHeight, mode);
        if (userTransform != null)
            documentTransform.postConcat(userTransform);

        // Temporarily apply the view transform so element paths come out in view coordinates
        SvgAttributes documentAttributes = documentElement.attributes;
        Matrix previousTransform = documentAttributes.transform;
        documentAttributes.transform = documentTransform;
        // applyStyles runs again at the end with the saved transform, so the document is left as
        // it was found.
        documentElement.applyStyles();

        workList.add((SvgElement) ((DataHolder) (document.data)).tertiary);

        // Depth-first walk; a hit restarts the walk in that element's children, so the innermost hit is returned
        while (workList.size() > 0) {
            SvgElement element = (SvgElement) StringUtil.itemFromEnd(1, workList);
            workList.remove(workList.size() - 1);

            // Hidden elements and those with display none are skipped along with their whole
            // subtree. An empty display counts as shown.
            if (element.visible && (ResourceColors.isEmpty(element.attributes.display) || !element.attributes.display.equals("none"))) {
                // A disabled element is not tested itself, but its children still are.
                if (element.enabled) {
                    SvgAttributes attr = element.attributes;
                    // Only elements with an id can be returned; elements without one only pass the
                    // search on to their children.
                    if (attr == null ? false : !ResourceColors.isEmpty(attr.id)) {
                        Region region = new Region();
                        Path path = element.getClippedPath();

                        RectF pathBounds = new RectF();
                        path.computeBounds(pathBounds, true);

                        // The clip is the path's bounding box truncated to ints, and setPath keeps
                        // only the path's fill inside it.
                        region.setPath(path, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));

                        // The point is truncated as well, so (10.7, 5.2) tests pixel (10, 5).
                        if (region.contains((int) x, (int) y)) {
                            // A hit drops pending siblings and any earlier hit, so only this
                            // element's children are searched next, and a deeper hit replaces this
                            // one.
                            workList.clear();
                            handledElements.clear();
                            handledElements.add(element);
                        }
                    }
                }

                // Children are pushed whether or not this element was hit, so the search also
                // reaches the insides of id-less or missed elements.
                workList.addAll(element.children);
            }
        }

        documentElement.attributes.transform = previousTransform;
        documentElement.applyStyles();

        // Holds at most one element, the last hit.
        return handledElements.size() == 0 ? null : handledElements.get(0);
    }

    /**
     * Renders the loaded document again and shows it at once.
     */
    public final void refresh() {
        redraw(true);
    }

    /**
     * Parses content into a new document and applies styles from its root. It does not redraw and
     * leaves userMatrix unchanged, so callers follow it with refresh or redraw.
     */
    public final void loadSvg(String content) {
        svgDocument = new LegendStyle(content);
        SvgElement rootElement = (SvgElement) ((DataHolder) svgDocument.data).tertiary;
        rootElement.applyStyles();
    }

    /**
     * Draws the cached bitmap unscaled at the top-left corner, and nothing before the first
     * render.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap bitmap = cachedBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(
                    bitmap,
                    0,
                    0,
                    null
            );
        }
    }

    /**
     * Re-renders at the new size unless a fit animation is still running.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (zoomAnimation == null || zoomAnimation.isScaling)
            redraw(true);
    }

    /**
     * While a fit animation runs, every touch is reported as consumed and ignored. Otherwise, if
     * any interaction is enabled, parents are stopped from intercepting the gesture and the event
     * goes to the gesture handler.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (zoomAnimation != null && !zoomAnimation.isScaling)
            return true;

        if (touchEnabled || panEnabled || touchSelection != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
            gestureHandler.handleTouch(motionEvent);
        }

        // With superTouchEnabled, View's default handling decides the return value; without it,
        // every event is reported as consumed.
        if (superTouchEnabled)
            return super.onTouchEvent(motionEvent);

        return true;
    }
}
