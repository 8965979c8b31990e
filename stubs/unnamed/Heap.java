// Stand-in for a renamed kotlinx.coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A binary min-heap of comparable elements; a ScheduledTask in it knows its index.
 */
public class Heap {
    public Object[] elements;
    public int size;

    /**
     * Adds item and sifts it up to its place.
     */
    @SuppressWarnings("unchecked")
    public final synchronized void add(Comparable item) {
        if (elements == null) {
            elements = new Object[4];
        } else if (size == elements.length) {
            elements = java.util.Arrays.copyOf(elements, size * 2);
        }
        int i = size++;
        setAt(i, item);
        siftUp(i);
    }

    /**
     * Takes out the element at index and returns it, keeping the heap order.
     */
    public final synchronized Object removeAt(int index) {
        Object removed = elements[index];
        size--;
        if (index < size) {
            setAt(index, elements[size]);
            elements[size] = null;
            siftDown(index);
            siftUp(index);
        } else {
            elements[index] = null;
        }
        if (removed instanceof ScheduledTask) {
            ((ScheduledTask) removed).index = -1;
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            if (((Comparable) elements[parent]).compareTo(elements[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    @SuppressWarnings("unchecked")
    private void siftDown(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= size) {
                return;
            }
            if (child + 1 < size && ((Comparable) elements[child + 1]).compareTo(elements[child]) < 0) {
                child++;
            }
            if (((Comparable) elements[i]).compareTo(elements[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int a, int b) {
        Object first = elements[a];
        setAt(a, elements[b]);
        setAt(b, first);
    }

    private void setAt(int i, Object item) {
        elements[i] = item;
        if (item instanceof ScheduledTask) {
            ((ScheduledTask) item).index = i;
        }
    }
}
