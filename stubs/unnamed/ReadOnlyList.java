// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.AbstractList;

/** An immutable list over a range of a backing array; subList gives a view, not a copy. */
public abstract class ReadOnlyList extends AbstractList {
    public abstract Object[] backingArray();

    public abstract int arrayStart();

    public abstract int arrayEnd();

    @Override
    public ReadOnlyList subList(int fromIndex, int toIndex) {
        MiscUtils.checkPositionIndexes(fromIndex, toIndex, size());
        return new SubListView(this, fromIndex, toIndex - fromIndex);
    }
}
