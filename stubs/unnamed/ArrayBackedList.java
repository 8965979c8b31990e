// Stand-in for a renamed Guava internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A fixed list over the first size elements of an array.
 */
public final class ArrayBackedList extends ListCursor {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);

    public final Object[] array;
    public final int size;

    public ArrayBackedList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    /** The list of the array's first size elements; the shared empty list when size is 0. */
    public static ArrayBackedList wrap(int size, Object[] array) {
        return size == 0 ? EMPTY : new ArrayBackedList(array, size);
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
