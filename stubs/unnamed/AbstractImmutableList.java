// Stand-in for a renamed Guava internal (an immutable list's base) that the decompiled copies name; only the members they call.
package unnamed;

import java.util.AbstractList;

/**
 * A list that cannot be changed, with sub-list and reversed views of itself.
 */
public abstract class AbstractImmutableList extends AbstractList {

    @Override
    public AbstractImmutableList subList(int fromIndex, int toIndex) {
        MiscUtils.checkRange(fromIndex, toIndex, size());
        return new Range(this, fromIndex, toIndex - fromIndex);
    }

    /**
     * This list in reverse order, as a view.
     */
    public AbstractImmutableList reverse() {
        return size() <= 1 ? this : new ReversedList(this);
    }

    /**
     * A view of part of a list.
     */
    private static final class Range extends AbstractImmutableList {
        private final AbstractImmutableList list;
        private final int offset;
        private final int length;

        Range(AbstractImmutableList list, int offset, int length) {
            this.list = list;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public Object get(int index) {
            MiscUtils.checkIndex(index, length);
            return list.get(offset + index);
        }
    }
}
