/*
 * SVG element that draws its text as a path. The style methods merge this element's attributes
 * with the parent's computed style and reset paint to the resulting typeface; getChildrenPath then
 * converts the text to glyph outlines with that paint. paint must be assigned before either is
 * used.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import org.w3c.dom.Element;

public final class TextPathShape extends SvgElement {
    public String text;
    public Paint paint;

    public TextPathShape(DataHolder svg, Element e, TaskRecord parent, int bucketIndex) {
        super(svg, e, parent, bucketIndex);
    }

    @Override
    public final Path getChildrenPath() {
        Path p = new Path();
        // Blank text yields an empty path instead of calling getTextPath.
        if (ResourceColors.isBlank(text))
            return p;
        PointF point = new PointF(attributes.xPos, attributes.yPos);
        paint.getTextPath(text, 0, text.length(), point.x, point.y, p);
        return p;
    }

    @Override
    public final void applyStyles() {
        // When merge returns null, the element's own attributes supply the typeface; unlike
        // resolveStyle, this method also restyles every child.
        computedStyle = attributes.merge(parent.computedStyle);
        paint.reset();
        paint.setTypeface((computedStyle != null ? computedStyle : attributes).getTypeface());
        for (Object child : children) {
            ((SvgElement) child).applyStyles();
        }
    }

    @Override
    public final void resolveStyle() {
        computedStyle = attributes.merge(parent.computedStyle);
        paint.reset();
        paint.setTypeface((computedStyle != null ? computedStyle : attributes).getTypeface());
    }

    @Override
    public final void onDraw(Canvas canvas, Paint p) {
        drawFillAndStroke(canvas, p);
    }
}
