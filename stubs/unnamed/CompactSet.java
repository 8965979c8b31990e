// Stand-in for a renamed Guava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.AbstractSet;

/**
 * Base of the fixed sets: each gives a list view of its elements and copies them into an array.
 */
public abstract class CompactSet extends AbstractSet {

    public abstract ArrayBackedList createListView();

    public abstract int copyInto(Object[] dst);
}
