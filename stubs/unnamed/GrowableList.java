// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Arrays;

/**
 * A repeated field's backing list: count elements in items, writable while isMutable.
 */
public class GrowableList implements MessageSetItem {
    public Object[] items;
    public int count;
    public boolean isMutable;

    public GrowableList(Object[] items, int count, boolean isMutable) {
        this.items = items;
        this.count = count;
        this.isMutable = isMutable;
    }

    public MessageSetItem copyWithCapacity(int capacity) {
        if (capacity < count) {
            throw new IllegalArgumentException();
        }
        return new GrowableList(Arrays.copyOf(items, capacity), count, true);
    }
}
