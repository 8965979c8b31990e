/*
 * Yields the first iterator's Integers as TextValues, then the second's Strings as TextValues;
 * once both are exhausted, next calls Checks.fail and returns null.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator first, second;

    public ConcatIterator(SequenceOwner factory, Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean hasNext() {
        return first.hasNext() ? true : second.hasNext();
    }
    
    @Override
    public final Object next() {
        if (first.hasNext())
            return new TextValue(((Integer) first.next()).toString());
        if (second.hasNext())
            return new TextValue((String) second.next());
        Checks.fail();
        return null;
    }
}
