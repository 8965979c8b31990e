/*
 * SVG-style element whose bounds, paths, attributes and drawing are chosen by the type byte. Types
 * 0, 2, 3, 5 and 6 build a circle, ellipse, rectangle, line or open polyline from attributes.
 * Types 1 and 8 give empty paths, and types 4 and 7 merge filtered child paths. Unlisted types
 * resolve attributes.href to another element through document.getByKey. They reuse that element's
 * path or drawing, with this element's attributes swapped onto it and restored afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

import org.w3c.dom.Element;

public final class PathElement extends SvgElement {

    public final byte type;

    public PathElement(
            DataHolder document,
            Element element,
            TaskRecord parent,
            int depth,
            byte type
    ) {
        super(document, element, parent, depth);
        this.type = type;
    }

    private void drawPlaceholder(Canvas canvas, Paint paint) {
    }

    @Override
    public RectF getBounds() {
        // Only type 7 overrides bounds, with a rectangle from the origin; for example, width 100
        // and height 50 give (0,0) to (100,50).
        switch (type) {
            case 7:
                return new RectF(
                        0,
                        0,
                        attributes.width,
                        attributes.height
                );
            default:
                return super.getBounds();
        }
    }

    @Override
    public Path getClippedPath() {
        switch (type) {
            case 4:
                // Type 4 unions the transformed paths of its drawable children. Each path is
                // intersected with this element's clip path for its computed transform when
                // getClipPath returns one.
                Path childPath = new Path();

                for(SvgElement element : (ArrayList<SvgElement>) children) {
                    // Null children and those flagged as defs, style, clip path or changed
                    // contribute nothing.
                    if(element != null && !element.isDefs() && !element.isStyle() &&
                    !element.isClipPath() && !element.changed) {
                        Path path = element.getTransformedPath();

                        if(!path.isEmpty()) {
                            Path clipPath =
                                   getClipPath(
                                    computedStyle.transform
                            );

                            if(clipPath != null) {
                                path.op(clipPath, Path.Op.INTERSECT);
                            }

                            childPath.addPath(path);
                        }
                    }
                }
                return childPath;
            default:
                return super.getClippedPath();
        }
    }

    @Override
    public SvgAttributes getAttributes() {
        switch (type) {
            case 9:
                // Copy of the referenced element's attributes, overridden by this element's own.
                String key = attributes.href.substring(1);
                SvgElement element = document.getByKey(key);
                SvgAttributes child = element.attributes.copy();

                child.setAttributes(attributes.attrs);
                // Only the copy's href is cleared; this element's own attributes keep theirs.
                child.href = "";

                return child;
            default:
                return super.getAttributes();
        }
    }

    @Override
    public final Path getChildrenPath() {
        switch (type) {
            case 3:
                Path rectPath = new Path();

                // Spans (xPos, yPos) to (xPos+width, yPos+height); for example, x 10, y 20, width
                // 30 and height 40 give 10,20 to 40,60.
                rectPath.addRect(
                        new RectF(
                                attributes.xPos,
                                attributes.yPos,
                                attributes.xPos + attributes.width,
                                attributes.yPos + attributes.height
                        ),
                        Path.Direction.CCW
                );
                return rectPath;
            case 0:
                Path circlePath = new Path();

                circlePath.addCircle(
                        attributes.cx,
                        attributes.cy,
                        attributes.radius,
                        Path.Direction.CCW
                );
                return circlePath;
            case 2:
                Path ellipsePath = new Path();
                // The bounding box is cx±rx by cy±ry, written as left plus twice the radius; for
                // example, cx 50 and rx 10 give left 40 and right 60.
                RectF rectF = new RectF(
                        attributes.cx - attributes.rx,
                        attributes.cy - attributes.ry,
                        attributes.cx - attributes.rx + attributes.rx * 2f,
                        attributes.cy - attributes.ry + attributes.ry * 2f
                );

                ellipsePath.addOval(rectF, Path.Direction.CCW);
                return ellipsePath;
            case 6:
                Path polygonPath = new Path();
                // points holds flat x,y pairs, and integer division drops an odd trailing value;
                // for example, 5 values make 2 points.
                PointF[] points = new PointF[
                        attributes.points.length / 2
                        ];

                for (int i = 0, j = 0; j < points.length * 2; j+=2, i++) {
                    points[i] = new PointF(attributes.points[j], attributes.points[j+1]);
                }

                // No points gives an empty path. Otherwise the path moves to the first point and
                // draws a line to each next one, and it is never closed.
                if (points.length != 0) {
                    PointF point = points[0];

                    polygonPath.moveTo(point.x, point.y);

                    for(int p=1; p< points.length; p++) {
                        point = points[p];
                        polygonPath.lineTo(point.x, point.y);
                    }
                }
                return polygonPath;
            case 1:
                return new Path();
            case 8:
                return new Path();
            case 4:
            case 7:
                Path childPath = new Path();

                // Same child filter as getClippedPath, but this one merges untransformed child
                // paths with no clipping.
                for(SvgElement element : (ArrayList<SvgElement>) children) {
                    if(element != null && !element.isDefs() && !element.isStyle() &&
                    !element.isClipPath() && !element.changed) {
                        Path path = element.getChildrenPath();

                        if(!path.isEmpty()) {
                            childPath.addPath(path);
                        }
                    }
                }
                return childPath;
            case 5:
                Path linePath = new Path();

                linePath.moveTo(
                        attributes.x1,
                        attributes.y1
                );
                linePath.lineTo(
                        attributes.x2,
                        attributes.y2
                );
                return linePath;
            default:
                // Path of the referenced element, built with this element's attributes.
                String key = attributes.href.substring(1);
                SvgElement element = document.getByKey(key);
                // For type 9, getAttributes is the referenced element's attributes overridden by
                // this element's own. They sit on the shared element only for this call, and its
                // own attributes are put back afterwards.
                SvgAttributes temp = getAttributes();
                SvgAttributes tempAttrs = element.attributes;
                element.attributes = temp;

                Path path = element.getChildrenPath();
                element.attributes = tempAttrs;
                return path;
        }
    }

    @Override
    public Path getTransformedPath() {
        switch (type) {
            case 4:
            case 7:
                // Types 4 and 7 union their children's transformed paths without the clip
                // intersection that getClippedPath applies for type 4.
                Path childPath = new Path();

                for(SvgElement element : (ArrayList<SvgElement>) children) {
                    if(element != null && !element.isDefs() && !element.isStyle() &&
                            !element.isClipPath() && !element.changed) {
                        Path path = element.getTransformedPath();

                        if(!path.isEmpty()) {
                            childPath.addPath(path);
                        }
                    }
                }
                return childPath;

            default:
                return super.getTransformedPath();
        }
    }

    @Override
    public final void onDraw(Canvas canvas, Paint paint) {
        switch (type) {

            // Type 3 resets the paint, turns on anti-aliasing and then draws its fill and stroke.
            case 3:
                paint.reset();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                drawFillAndStroke(canvas, paint);

                return;
            case 1:
                // Type 1 draws nothing.
                break;
            case 4:
                // Draws from a sorted copy so the children list keeps its order. Type 4 sorts with
                // ResultComparator and does not skip null children, while type 7 uses
                // SwitchComparator and does.
                ArrayList<SvgElement> children1 = new ArrayList<>(children);
                Collections.sort(children1,
                        new ResultComparator((byte) 5)
                );

                for(SvgElement element : children1) {
                    element.draw(
                            canvas,
                            paint
                    );
                }
                return;
            case 0:
                drawFillAndStroke(canvas, paint);
                return;
            case 2:
                drawFillAndStroke(canvas, paint);
                // Type 2 uses break instead of return; nothing follows the switch, so the effect
                // is the same.
                break;
            case 6:
                drawFillAndStroke(canvas, paint);
                return;
            case 5:
                drawFillAndStroke(canvas, paint);
                return;
            case 7:
                ArrayList<SvgElement> children2 = new ArrayList<>(children);

                Collections.sort(children2,
                        new SwitchComparator((byte) 22)
                );

                for(SvgElement element: children2) {
                    if(element != null) {
                        element.draw(
                                canvas,
                                paint
                        );
                    }
                }
                return;
            default:
                // Draws the referenced element with this element's attributes and style.
                String key = attributes.href.substring(1);
                SvgElement element = document.getByKey(key);

                // The referenced element's attributes and computedStyle are saved, replaced for
                // the draw and restored afterwards. The style is its original attributes merged
                // with this element's computedStyle.
                SvgAttributes temp = getAttributes();
                SvgAttributes tempAttrs = element.attributes;
                SvgAttributes tempStyle = element.computedStyle;

                element.attributes = temp;
                element.computedStyle = tempAttrs.merge(computedStyle);

                element.draw(
                        canvas,
                        paint
                );

                element.attributes = tempAttrs;
                element.computedStyle = tempStyle;
                return;
            // Although case 8 sits after default, switch matches by value, so type 8 still lands
            // here. It draws every child in list order, unsorted and with no null check.
            case 8:
                for(SvgElement element2: (ArrayList<SvgElement>) children) {
                    element2.draw(
                            canvas,
                            paint
                    );
                }
        }
    }
}
