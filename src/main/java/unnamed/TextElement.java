package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

/**
 * SVG text element. Its path is the outline of its own text at (x, y) in the resolved font,
 * together with the paths of its tspan children.
 */
public final class TextElement extends SvgElement {
    public String text;
    public Paint paint;

    public TextElement(DataHolder document, Element element, TaskRecord parent, int depth) {
        super(document, element, parent, depth);
    }

    @Override
    public final Path getChildrenPath() {
        Path path = super.getChildrenPath();
        if (ResourceColors.isBlank(text)) {
            return path;
        }
        SvgAttributes style = computedStyle != null ? computedStyle : attributes;
        paint.reset();
        paint.setTypeface(style.getTypeface());
        // SVG's initial font size is 16 user units.
        paint.setTextSize(style.fontSize > 0 ? style.fontSize : 16);
        Path textPath = new Path();
        paint.getTextPath(text, 0, text.length(), attributes.xPos, attributes.yPos, textPath);
        path.addPath(textPath);
        return path;
    }

    @Override
    public final void onDraw(Canvas canvas, Paint parentPaint) {
        drawFillAndStroke(canvas, parentPaint);
    }

    // Re-resolves the styles after the text or its attributes changed.
    public final void update() {
        applyStyles();
    }
}
