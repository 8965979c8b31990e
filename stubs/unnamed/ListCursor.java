// Stand-in for a renamed Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.AbstractList;

/**
 * Base of the fixed lists; they cannot be changed.
 */
public abstract class ListCursor extends AbstractList {
}
