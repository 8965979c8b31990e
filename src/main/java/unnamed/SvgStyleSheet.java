package unnamed;

import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * SVG style element: the rules of its CSS text by selector, such as ".cls-1". Draws nothing.
 */
public final class SvgStyleSheet extends SvgElement {
    public HashMap<String, SvgAttributes> styles;

    public SvgStyleSheet(DataHolder document, Element element, TaskRecord parent, int depth) {
        super(document, element, parent, depth);
    }
}
