package unnamed;

import org.w3c.dom.Element;

/**
 * Common base of the concrete SVG element classes built by TaskRecord.createElement, so every
 * node of a parsed tree is an SvgElement.
 */
public abstract class SvgElement extends TaskRecord {

    public SvgElement(DataHolder document, Element element, TaskRecord parent, int depth) {
        super(document, element, parent, depth);
    }
}
