/*
 * Concrete SvgElement that adds nothing, passing the data holder, XML element, parent record and
 * child position straight to its superclass.
 */
package unnamed;

import org.w3c.dom.Element;

// Public final class ElementNode extends SvgElement
public final class ElementNode extends SvgElement
{
    public ElementNode(
            DataHolder dataHolder,
            Element xmlElement,
            TaskRecord parent,
            int childPosition)
    {
        super(dataHolder, xmlElement, parent, childPosition);
    }
}
