/*
 * A drawing surface that keeps freehand strokes as lists of integer points and shows them, with a
 * filled rounded background, an optional focus outline and a small icon, as one bitmap rendered
 * from SVG elements. init builds a single SVG document in eraserIcon holding the background rect,
 * the pen path and the focus rect, in that order. redrawBitmap sizes those shapes to the view,
 * adds the children of menuIcon and eraserIcon2 as extra roots, and renders everything into
 * bitmap, which onDraw copies to the canvas. Touches go through a TouchGestureHandler to
 * handleTouchPoint, which either extends the last stroke and penPath or, in eraser mode, cuts
 * points out of strokes and rebuilds penPath with buildPath. strokes and penPath.commands describe
 * the same lines and must change together.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.DataHolder;
import unnamed.GestureListener;
import unnamed.LegendStyle;
import unnamed.CacheCrypto;
import unnamed.RoundRectShape;
import unnamed.SvgElement;
import unnamed.SvgPathNode;
import unnamed.TaggedWrapper;
import unnamed.TouchGestureHandler;

public class DrawInputView extends View
{
    public static final int INITIAL_VALUE = 0;

    /**
     * Holds the main SVG document that init fills with the background rect, pen path and focus
     * rect; redrawBitmap does nothing while this is null.
     */
    public LegendStyle eraserIcon = null;

    /**
     * handleTouchPoint appends to its commands directly, while buildPath and clear replace them
     * from strokes.
     */
    public SvgPathNode penPath = null; // Pen svg path with dynamic commands for the renderer

    public RoundRectShape borderRect = null;
    public int borderRadius = 8;
    public RoundRectShape strokeRect = null; // For focus

    /**
     * A separate SVG document whose element with id "elem" is scaled in init, then recoloured and
     * offset in redrawBitmap; only its children are passed to the render call.
     */
    public final LegendStyle eraserIcon2 = new LegendStyle("<svg height=\"24\" width=\"24\" >\n" +
            "    <path id=\"elem\" fill=\"white\" d=\"M12,2C6.48,2 2,6.48 2,12c0,5.52 4.48,10 10,10s10,-4.48 10,-10C22,6.48 17.52,2 12,2zM12,15.5L7.5,11l1.42,-1.41L12,12.67l3.08,-3.08L16.5,11L12,15.5z\"/> </svg>");
    /**
     * Starts with no children; redrawBitmap draws its children only when there are some, and clear
     * removes them.
     */
    public final LegendStyle menuIcon = new LegendStyle("<svg width='200' height='200'> </svg>");

    public TouchGestureHandler touchHandler = null;
    public Bitmap bitmap = null;
    /**
     * Re-entrancy guard: a redraw requested while one runs, or while eraserIcon is busy, is
     * recorded here and replayed once when the running one ends.
     */
    public boolean redrawing = false, redrawPending = false, invalidateOnDraw = true;

    /**
     * Each inner list is one stroke in view pixels; buildPath turns each into one move followed by
     * lines.
     */
    public final ArrayList<List<Point>> strokes = new ArrayList<List<Point>>(); // Pen trace path

    public int penWidth = 3;
    /**
     * init sets penWidth to (int)(scale * density), e.g. 2.0 * 2.75 = 5.5, truncated to 5.
     */
    public final float scale = 2.0F; // Multiplied by the density to get the pen width

    public String penColor = "#F5F5F5";
    public String fillColor = "#404040";


    public Callback onMenuClickEvent = null;

    public final Handler handler = new Handler(Looper.getMainLooper());


    public boolean eraserMode = false;
    public int eraserWidth = 10;


    public boolean focused = false;
    public boolean enableFocus = false;
    public String focusColor = "#9A9A9A";

    /**
     * padding and iconSize start in density-independent units and are multiplied by the density
     * once in init, e.g. 6 and 32 become 12 and 64 at density 2.
     */
    public float padding = 6F;
    public float iconSize = 32F;

    public boolean pressed = false;
    /**
     * Set in onSizeChanged to the square from the view corner to the icon's far edge, or to an
     * empty rect when the menu is disabled.
     */
    public RectF iconBounds = new RectF();
    public float strokeWidth = 2F;
    public boolean enableMenu = true;

    public Callback onFirstPenDownEvent;
    public Callback onPenUpEvent;
    public GestureListener gestureListener;

    public DrawInputView(Context context)
    {
        super(context);
        init();
    }

    public DrawInputView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * Returns early when there are no strokes, so onPenUpEvent is not fired for a view that is
     * already empty.
     */
    public final void clear()
    {
        if (strokes.size() == 0)
            return;

        strokes.clear();
        penPath.commands.clear();

        LegendStyle miconStyle = menuIcon;

        ((SvgElement) ((DataHolder) miconStyle.data).tertiary).removeChildren();

        // Rerenders before notifying, so the listener runs after the bitmap has been rebuilt
        // without strokes.
        redrawBitmap(true);

        if(onPenUpEvent != null)
            onPenUpEvent.onResult(this);
    }

    /**
     * Sizes the background, outline and icon documents to the current view size and renders them
     * into bitmap; views smaller than 2 by 2 pixels are skipped.
     */
    public final void redrawBitmap(boolean invalidate)
    {
        int w = getWidth(), h = getHeight();

        if (eraserIcon == null || w < 2 || h < 2)
            return;

        // Deferred calls collapse: however many arrive, one replay runs, using the invalidate flag
        // of the latest call.
        if (redrawing || eraserIcon.busy)
        {
            redrawPending = true;
            invalidateOnDraw = invalidate;
            return;
        }

        redrawing = true;

        ((SvgElement) ((DataHolder) eraserIcon.data).tertiary).setAttribute(false, "width", w);
        ((SvgElement) ((DataHolder) eraserIcon.data).tertiary).setAttribute(false, "height", h);

        // borderRect sits at x = y = 1, so w - 2 leaves one pixel on each side, e.g. w = 300 gives
        // a rect spanning 1 to 299.
        borderRect.setAttribute(false, "width", w - 2);
        borderRect.setAttribute(false, "height", h - 2);

        // strokeRect sits at strokeWidth / 2, so shrinking by strokeWidth keeps the whole centred
        // outline inside the view, e.g. strokeWidth 4 gives a rect from 2 to w - 2.
        strokeRect.setAttribute(false, "width", w - strokeWidth);
        strokeRect.setAttribute(false, "height", h - strokeWidth);

        strokeRect.setDisplayed(enableFocus);
        strokeRect.setAttribute(false, "stroke", focusColor);

        ArrayList<SvgElement> roots = new ArrayList<>();

        // Draw menu icon
        {

            LegendStyle miconStyle = menuIcon;

            // The menu document is sized to the view and styled before its children are taken, so
            // they render at the current size.
            if (((SvgElement) ((DataHolder) miconStyle.data).tertiary).children.size() > 0)
            {
                ((SvgElement) ((DataHolder) miconStyle.data).tertiary).setAttribute(false, "width", w);
                ((SvgElement) ((DataHolder) miconStyle.data).tertiary).setAttribute(false, "height", h);

                ((SvgElement) ((DataHolder) miconStyle.data).tertiary).applyStyles();

                roots.addAll(((SvgElement) ((DataHolder) miconStyle.data).tertiary).children);
            }

        }

        // Draw the eraser icon last so that it is on top
        LegendStyle eraserIcon12 = eraserIcon2;
        if (eraserIcon12 != null)
        {
            DataHolder eraserData = (DataHolder) eraserIcon12.data;

            if (enableMenu)
            {
                if (enableMenu)
                {
                    SvgElement elem = eraserData.getByKey("elem");
                    elem.setAttribute(false, "fill", focusColor);

                    PointF offset = new PointF(padding, padding);
                    // Moves the scaled icon in from the corner by padding pixels on both axes,
                    // which puts its far edge at iconSize + padding, the same as iconBounds.
                    elem.translate(offset.x, offset.y, 8);

                    ((SvgElement) eraserData.tertiary).applyStyles();
                }

                roots.addAll(((SvgElement) eraserData.tertiary).children);
            }
        }

        // Replaces the previous bitmap; the collected roots are drawn after the document's own
        // children, in list order.
        bitmap = eraserIcon.render(w, h, 8, new Matrix(), roots);

        // postInvalidate only schedules onDraw, and unlike invalidate it may be called off the UI
        // thread.
        if (invalidate)
            postInvalidate();

        // The flag is cleared before the replay, so the replayed call is not itself deferred.
        redrawing = false;
        if (redrawPending)
        {
            redrawPending = false;
            // Reads and resets the stored flag, e.g. a deferred call with invalidate true makes
            // the replay post an invalidate, and the flag is false again afterwards.
            boolean v = invalidateOnDraw;
            invalidateOnDraw = false;

            redrawBitmap(v);
        }
    }

    /**
     * Renders the current strokes alone into a bitmap sized to their bounds plus padding on each
     * side, using a throwaway SVG document separate from the view's own.
     */
    public final Bitmap renderStrokeBitmap(String color, int strokeWidth, int padding, String bg)
    {
        // Make a stroke and measure it, then get its bounds and resize a bitmap for it, translate
        // it so that it fits in the bitmap

        LegendStyle strokeIcon = new LegendStyle("<svg width=\"100\" height=\"100\"> </svg>");

        // The 200 by 100 size here is only a placeholder; the rect is resized once the stroke
        // bounds are known.
        String template = "<rect width=\"200\" height=\"100\" x=\"0\" y=\"0\" fill=\"" + bg + "\" />";

        SvgElement bgRect = (RoundRectShape) ((SvgElement) ((DataHolder) strokeIcon.data).tertiary).parseAndAddChild(template);


        SvgPathNode pathNode = (SvgPathNode) ((SvgElement) ((DataHolder) strokeIcon.data).tertiary).parseAndAddChild("<path d=\"M 0 0 Z\" />");
        buildPath(pathNode);

        pathNode.setAttribute(false, "stroke", color);

        pathNode.setAttribute(false, "stroke-width", strokeWidth);

        ((SvgElement) ((DataHolder) strokeIcon.data).tertiary).applyStyles();

        RectF rect = pathNode.getBoundsWithClip();


        // Fractions are truncated before the margins are added, e.g. bounds 120.7 by 40.2 with
        // padding 10 give 140 by 60.
        int w = (int) rect.width() + padding * 2;
        int h = (int) rect.height() + padding * 2;

        ((SvgElement) ((DataHolder) strokeIcon.data).tertiary).setAttribute(false, "width", w);
        ((SvgElement) ((DataHolder) strokeIcon.data).tertiary).setAttribute(false, "height", h);

        bgRect.setAttribute(false, "width", w);
        bgRect.setAttribute(false, "height", h);

        ((SvgElement) ((DataHolder) strokeIcon.data).tertiary).applyStyles();

        // Translate
        float offset = padding;
        // Shifts the path right and down by padding pixels to leave the margin.
        pathNode.translate(offset, offset, 8);

        // With a null matrix and null roots, only the document's own children, the background rect
        // and the path, are drawn.
        return strokeIcon.render(w, h, 4, null, null);
    }



    public final boolean hasStrokes()
    {
        // Decided by the first stroke only: it must hold at least two points, so a lone tap point
        // does not count as a stroke.
        return strokes.size() > 0 && strokes.get(0).size() > 1;
    }

    /**
     * Must run exactly once per instance, because it multiplies the density into fields in place;
     * both constructors call it once.
     */
    public final void init()
    {
        TaggedWrapper touchEventListener = new TaggedWrapper(this, (byte) 18);

        // Overwrites the default of 3, so penWidth always comes from scale and the density.
        penWidth = (int) (scale * CacheCrypto.getDensity());
        borderRadius = (int) (borderRadius * CacheCrypto.getDensity());

        eraserWidth = (int) (eraserWidth * CacheCrypto.getDensity());

        touchHandler = new TouchGestureHandler(this, touchEventListener);
        touchHandler.doubleTapEnabled = false;

        eraserIcon = new LegendStyle("<svg width='200' height='100'></svg>");


        {
            // The corner radius is written into rx and ry here, using the density-scaled
            // borderRadius.
            borderRect = (RoundRectShape) ((SvgElement) ((DataHolder) eraserIcon.data).tertiary).parseAndAddChild(
                    "<rect width=\"200\" height=\"100\" x=\"1\" y=\"1\" rx=\"" + borderRadius + "\" ry=\"" + borderRadius + "\" fill=\"blue\" />");

            borderRect.setAttribute(false, "fill",fillColor);
        }

        {
            SvgElement penPath = (SvgElement) ((SvgElement) ((DataHolder) eraserIcon.data).tertiary).parseAndAddChild("<path d=\"M 0 0 Z\" />");

            this.penPath = (SvgPathNode) penPath;
            // Clears the placeholder "M 0 0 Z" so the new path starts with no commands.
            this.penPath.commands.clear();

            this.penPath.setAttribute(false, "stroke", penColor);
            this.penPath.setAttribute(false, "stroke-width", penWidth);
        }

        {
            strokeWidth = 2 * CacheCrypto.getDensity();

            // MessageFormat fills {0} with half the stroke width for x and y, {1} with the stroke
            // width and {2} with borderRadius for the corners.
            strokeRect = (RoundRectShape) ((SvgElement) ((DataHolder) eraserIcon.data).tertiary)
                    .parseAndAddChild(MessageFormat.format("<rect width=\"200\" height=\"100\" x=\"{0}\" y=\"{0}\" rx=\"{2}\" ry=\"{2}\" stroke=\"blue\" stroke-width=\"{1}\" />",
                            String.valueOf(strokeWidth / 2), String.valueOf(strokeWidth), borderRadius));

            strokeRect.setAttribute(false, "stroke", focusColor);
        }

        eraserMode = false;

        LegendStyle eraserIcon12 = eraserIcon2;


        ((SvgElement) ((DataHolder) eraserIcon12.data).tertiary).applyStyles();

        iconSize = iconSize * CacheCrypto.getDensity();
        padding = padding * CacheCrypto.getDensity();

        DataHolder data = (DataHolder) eraserIcon12.data;

        // Scale factor from the icon document's width to the target size, e.g. a width of 24 and
        // an iconSize of 64 give s of about 2.67.
        float s = iconSize / ((SvgElement) data.tertiary).attributes.width;

        // Scale the icon around the origin to the icon size
        SvgElement elem = data.getByKey("elem");
        PointF origin = new PointF(0, 0);
        Matrix matrix = new Matrix();
        // Scaling about the origin keeps the icon's top-left corner at 0,0, so the later translate
        // by padding alone sets its position.
        matrix.postScale(s, s, origin.x, origin.y);
        elem.applyTransform(matrix);

        gestureListener = new GestureListener(this, (byte) 24);
    }

    /**
     * Rebuilds the commands from scratch: each non-empty stroke gives one "M" to its first point
     * and one "L" per later point, e.g. three points give M, L, L. When hasStrokes is false the
     * path stays empty.
     */
    public final void buildPath(SvgPathNode pathNode)
    {
        ArrayList<Pair<String, Float[]>> children = pathNode.commands;


        children.clear();


        if (hasStrokes())
            for (List<Point> stroke : strokes)
            {
                if (stroke.size() == 0)
                    continue;

                children.add(new Pair<>("M", new Float[]{1.00F * stroke.get(0).x, 1.00F * stroke.get(0).y}));

                int m = stroke.size();
                for (int i = 1; i < m; i++)
                    children.add(new Pair<>("L", new Float[]{1.00F * stroke.get(i).x, 1.00F * stroke.get(i).y}));
            }

    }

    public final void handleTouchPoint(float x32, float y32)
    {

        // Eraser mode removes every point inside a square of side eraserWidth centred on the
        // touch; r / 2 uses integer division, so eraserWidth 27 gives a 26-pixel square.
        if (eraserMode)
        {
            int x = (int) x32, y = (int) y32;

            int r = eraserWidth;
            Rect rect = new Rect(x - r / 2, y - r / 2, x + r / 2, y + r / 2);

            ArrayList<List<Point>> newStrokes = new ArrayList<List<Point>>();

            for (List<Point> stroke : strokes)
            {
                List<Point> newStroke = new ArrayList<>();

                int m = stroke.size();

                for (int i = 0; i < m; i++)
                {
                    Point e = stroke.get(i);
                    // Rect.contains counts the left and top edges as inside and the right and
                    // bottom edges as outside.
                    if (!rect.contains(e.x, e.y)) // Good, outside of erased area
                        newStroke.add(e);
                    else
                    {
                        // A stroke crossing the square is split, and pieces with fewer than two
                        // points are dropped, e.g. A B [C D erased] E F gives the strokes A B and
                        // E F.
                        if (newStroke.size() > 1)
                            newStrokes.add(newStroke);
                        newStroke = new ArrayList<>(); // The stroke may continue on the other side of the eraser
                    }
                }

                if (newStroke.size() > 1)
                    newStrokes.add(newStroke);
            }

            // Strokes are replaced as a whole, and the path is rebuilt from them so the two stay
            // in step.
            strokes.clear();
            strokes.addAll(newStrokes);

            buildPath(penPath);
            return;
        }
        else
        {

            // Clamps to 2 pixels inside each edge, e.g. x = -5 on a 300-pixel-wide view gives 2
            // and x = 400 gives 298.
            float x = Math.min(Math.max(x32, 2F), getWidth() - 2),
                    y = Math.min(Math.max(y32, 2F), getHeight() - 2);

            // The path gets the exact clamped float, but the stored point is truncated to int, so
            // a later buildPath may move it by up to one pixel.
            penPath.commands.add(new Pair<>("L", new Float[]{1.00F * x, 1.00F * y}));


            // Pen mode requires strokes to already hold at least one list; with none, get(-1)
            // throws.
            strokes.get(strokes.size() - 1).add(new Point((int) x, (int) y));
        }
    }

    public int getBorderRadius()
    {
        return borderRadius;
    }

    public int getEraserWidth()
    {
        return eraserWidth;
    }

    public String getFillColor()
    {
        return fillColor;
    }

    public String getFocusColor()
    {
        return focusColor;
    }

    public Callback getOnPenUpEvent()
    {
        return onPenUpEvent;
    }

    public String getPenColor()
    {
        return penColor;
    }

    public int getPenWidth()
    {
        return penWidth;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // bitmap stays null until the first redrawBitmap with a view of at least 2 by 2 pixels, so
        // nothing is drawn before then.
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);


        // Calculate icon bounds
        if (!enableMenu)
            iconBounds = new RectF();
        else
            iconBounds = new RectF(0 + 0, 0 + 0, 0 + iconSize + padding, 0 + iconSize + padding);


        // Every size change rerenders at the new size, because the stored bitmap was rendered for
        // the old one.
        redrawBitmap(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // Stops parents such as scroll containers from taking over a drag; returning true consumes
        // every event, including ones the handler ignores.
        getParent().requestDisallowInterceptTouchEvent(true);

        touchHandler.handleTouch(event);
        return true;
    }





    public void setBorderRadius(int borderRadius)
    {
        this.borderRadius = borderRadius;
    }

    public void setEnableFocus(boolean enableFocus)
    {
        this.enableFocus = enableFocus;
    }

    public void setEnableMenu(boolean enableMenu)
    {
        this.enableMenu = enableMenu;
    }

    public void setEraserMode(boolean eraserMode)
    {
        this.eraserMode = eraserMode;
    }

    public void setEraserWidth(int eraserWidth)
    {
        this.eraserWidth = eraserWidth;
    }

    public void setFillColor(String fillColor)
    {
        this.fillColor = fillColor;
        // Also updates the background rect's fill, which shows at the next redrawBitmap.
        borderRect.setAttribute(false, "fill", fillColor);
    }

    public void setFocusColor(String focusColor)
    {
        this.focusColor = focusColor;
    }

    public void setOnFirstPenDownEvent(Callback onFirstPenDownEvent)
    {
        this.onFirstPenDownEvent = onFirstPenDownEvent;
    }

    public void setOnMenuClickEvent(Callback onMenuClickEvent)
    {
        this.onMenuClickEvent = onMenuClickEvent;
    }

    public void setOnPenUpEvent(Callback onPenUpEvent)
    {
        this.onPenUpEvent = onPenUpEvent;
    }

    public void setPenColor(String penColor)
    {
        this.penColor = penColor;
        // Also updates the live path's stroke colour, which shows at the next redrawBitmap.
        penPath.setAttribute(false, "stroke", penColor);
    }

    public void setPenWidth(int penWidth)
    {
        this.penWidth = penWidth;
    }


}
