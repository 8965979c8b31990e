/*
 * Iterator over one of three sources chosen by kind. Kind 0 yields the indexes of a StringValue's
 * text as decimal StringValues, and kind 1 yields its characters one at a time as StringValues.
 * Any other kind yields the elements of an IndexedValues. position is the shared cursor, and
 * hasNext rereads the length or size on each call, so a source that changes during iteration is
 * seen. For example, "ab" gives "0", "1" with kind 0 and "a", "b" with kind 1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator
implements Iterator {
    public final byte kind;
    public final Object source;
    public int position;

    public IndexIterator(Object container, byte kind) {
        this.kind = kind;
        this.source = container;
        position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: {
                int length = ((StringValue) this.source).value.length();
                return this.position < length;
            }

            case 1: {
                int length = ((StringValue) this.source).value.length();
                return this.position < length;
            }
        }
        int size = ((IndexedValues)this.source).size();
        return this.position < size;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                String string = ((StringValue)this.source).value;
                int index = this.position;
                if (index < string.length()) {
                    this.position = index + 1;
                    return new StringValue(String.valueOf(index));
                }
                // Past the end, kinds 0 and 1 hand off to Failures.noSuchElement and return null
                // if that call returns.
                Failures.noSuchElement();
                return null;
            }

            case 1: {
                String string = ((StringValue)this.source).value;
                int index = this.position;
                if (index < ((StringValue)this.source).value.length()) {
                    this.position = index + 1;
                    return new StringValue(String.valueOf(string.charAt(index)));
                }
                Failures.noSuchElement();
                return null;
            }
        }
        IndexedValues list = (IndexedValues)this.source;
        int index = this.position;
        int size = list.size();
        int current = this.position;
        if (index >= size) {
            // The capacity is the 21-character fixed prefix plus the index's digits, for example
            // 22 for index 7.
            throw new NoSuchElementException(TextAppender.appendAndBuild(new StringBuilder(21 + String.valueOf(current).length()), "Out of bounds index: ", current));
        }
        // position advances only after the bounds check, so a failed next leaves the cursor
        // unchanged.
        this.position = current + 1;
        return list.get(current);
    }
}
