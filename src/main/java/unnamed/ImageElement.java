package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.w3c.dom.Element;

/**
 * SVG image element: draws image into its x, y, width and height box, over its fill, faded by
 * its opacity.
 */
public final class ImageElement extends SvgElement {
    public Bitmap image;

    public ImageElement(DataHolder document, Element element, TaskRecord parent, int depth) {
        super(document, element, parent, depth);
    }

    @Override
    public final Path getChildrenPath() {
        Path path = new Path();
        path.addRect(new RectF(attributes.xPos, attributes.yPos, attributes.xPos + attributes.width, attributes.yPos + attributes.height), Path.Direction.CCW);
        return path;
    }

    @Override
    public final void onDraw(Canvas canvas, Paint paint) {
        drawFillAndStroke(canvas, paint);
        if (image == null) {
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float opacity = computedStyle.opacity;
        // A negative opacity means unset, which draws the image opaque.
        paint.setAlpha(opacity < 0 ? 255 : (int) (Math.min(1.0f, opacity) * 255.0f));
        canvas.save();
        if (computedStyle.transform != null) {
            canvas.concat(computedStyle.transform);
        }
        canvas.drawBitmap(image, null, new RectF(attributes.xPos, attributes.yPos, attributes.xPos + attributes.width, attributes.yPos + attributes.height), paint);
        canvas.restore();
    }
}
