package unnamed;

import android.graphics.Color;

import org.w3c.dom.Element;

/**
 * A gradient stop. Its colour is stop-color (black when unset) at stop-opacity, further faded by
 * the fill opacity of the shape being painted.
 */
public final class StopElement extends SvgElement {

    public StopElement(DataHolder document, Element element, TaskRecord parent, int depth) {
        super(document, element, parent, depth);
    }

    public final int computeColor(SvgAttributes shapeStyle) {
        int color = ColorFormatter.parseColor(Color.BLACK, ResourceColors.isEmpty(attributes.stopColor) ? "black" : attributes.stopColor);
        float alpha = Color.alpha(color) / 255.0f;
        if (attributes.stopOpacity >= 0) {
            alpha *= attributes.stopOpacity;
        }
        if (shapeStyle != null && shapeStyle.fillOpacity >= 0) {
            alpha *= shapeStyle.fillOpacity;
        }
        return Color.argb((int) (alpha * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
    }
}
