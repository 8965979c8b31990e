package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.w3c.dom.Element;

/**
 * Tests whether a string, or an element's normalized attribute value, is contained in the list.
 */

public final class ElementFilter implements Predicate {

	public final byte mode;
	public final List values;

	public ElementFilter(List values, byte mode) {
		this.mode = mode;
		this.values = values;
	}

	@Override
	public boolean test(Object item) {
		byte mode = this.mode;
		List elements = this.values;
		switch(mode) {
			case 0: {
				return ((ArrayList)elements).contains((String) item);
			}
			default: {
				String v = ((Element)item).getAttribute("").replace("\\", ">");
				return elements.contains(v);
			}
		}
	}
}
