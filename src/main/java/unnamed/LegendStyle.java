package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * A parsed SVG document that renders into bitmaps, or, built with an int, the style of a chart
 * legend. data is the document's DataHolder: primary maps ids to elements, secondary is the
 * style sheet and tertiary the root element.
 */
public final class LegendStyle {
    public Object data;
    /** The DRM scheme uuid when this builds a DRM configuration; null otherwise. */
    public UUID uuid;
    public boolean busy;

    // Legend style: colours as strings, paints, and whether the legend is drawn.
    public Object backgroundColor;
    public Object borderColor;
    public boolean enabled;
    public Object fillPaint;
    public Object strokePaint;

    // Built with an int for a purchase, the billing flow's parameters: whether the product names
    // its package, the product type, the update parameters, extras and the products.
    public boolean hasPackageName;
    public String productType;
    public PrefsAndRandom updateParams;
    public ArrayList extraList;
    public ArrayList productParams;

    public LegendStyle(String content) {
        Element root = ResourceColors.parseXml(content).getDocumentElement();
        DataHolder holder = new DataHolder((byte) 4);
        holder.primary = new HashMap<>();
        this.data = holder;
        // The root element registers itself as holder.tertiary.
        TaskRecord.createElement(holder, root, null, 0);
    }

    /** As the builder of a DRM configuration: nothing set yet. */
    public LegendStyle() {
    }

    public LegendStyle(int kind) {
        this.enabled = true;
    }

    /**
     * Maps document units to a view of the given size. Mode 1 stretches the document over the
     * view, mode 10 fills it keeping the aspect ratio (cropping), mode 4 fits it inside and
     * centres it; any other mode draws document units as pixels.
     */
    public final Matrix getViewMatrix(float width, float height, int mode) {
        Matrix matrix = new Matrix();
        SvgAttributes attrs = ((TaskRecord) ((DataHolder) data).tertiary).attributes;
        float docWidth = attrs.width;
        float docHeight = attrs.height;
        if (docWidth <= 0 || docHeight <= 0) {
            RectF bounds = ((TaskRecord) ((DataHolder) data).tertiary).getBounds();
            docWidth = bounds.right;
            docHeight = bounds.bottom;
        }
        if (docWidth <= 0 || docHeight <= 0) {
            return matrix;
        }
        matrix.postTranslate(-attrs.xPos, -attrs.yPos);
        float sx = width / docWidth;
        float sy = height / docHeight;
        switch (mode) {
            case 1:
                matrix.postScale(sx, sy);
                break;
            case 4:
            case 10:
                float s = mode == 4 ? Math.min(sx, sy) : Math.max(sx, sy);
                matrix.postScale(s, s);
                matrix.postTranslate((width - docWidth * s) / 2, (height - docHeight * s) / 2);
                break;
        }
        return matrix;
    }

    /**
     * Draws the document into a new bitmap with the view matrix for mode followed by userMatrix:
     * the whole tree, or only the elements in roots when given.
     */
    public final Bitmap render(int width, int height, int mode, Matrix userMatrix, ArrayList roots) {
        busy = true;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = getViewMatrix(width, height, mode);
        if (userMatrix != null) {
            matrix.postConcat(userMatrix);
        }
        canvas.concat(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (roots == null) {
            ((TaskRecord) ((DataHolder) data).tertiary).draw(canvas, paint);
        } else {
            for (Object element : roots) {
                ((TaskRecord) element).draw(canvas, paint);
            }
        }
        busy = false;
        return bitmap;
    }

    public final Bitmap toBitmap(int width, int height) {
        return render(width, height, 4, null, null);
    }

    /**
     * Draws only the given elements over backgroundColor, fitted and centred in the bitmap, then
     * moved by matrix when given.
     */
    public static Bitmap renderBitmap(int width, int height, int backgroundColor, Matrix matrix, ArrayList elements) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        Path path = new Path();
        for (Object element : elements) {
            path.addPath(((TaskRecord) element).getClippedPath());
        }
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        if (bounds.width() > 0 && bounds.height() > 0) {
            Matrix fit = new Matrix();
            fit.setRectToRect(bounds, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            if (matrix != null) {
                fit.postConcat(matrix);
            }
            canvas.concat(fit);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Object element : elements) {
            ((TaskRecord) element).draw(canvas, paint);
        }
        return bitmap;
    }
}
