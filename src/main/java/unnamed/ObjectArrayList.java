/*
 * Growable array-backed List used as a protobuf-style repeated field. It keeps elements in the
 * first elementCount slots of elements and grows the array through CapacityUtil.grow when it is
 * full. Mutators call ensureMutable before changing anything and bump modCount afterwards.
 * EMPTY_LIST is a shared instance created with isMutable false, and mutableCopyWithCapacity
 * produces mutable copies.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableAbstractList implements RandomAccess {
    public static final ObjectArrayList EMPTY_LIST;
    public static final Object[] EMPTY_ARRAY;
    /**
     * Slots at or past elementCount are spare capacity and are not part of the list.
     */
    public Object[] elements;
    public int elementCount;

    static {
        EMPTY_ARRAY = new Object[0];
        // Built with isMutable false so that the shared instance goes through ensureMutable like
        // any other.
        EMPTY_LIST = new ObjectArrayList(ObjectArrayList.EMPTY_ARRAY, 0, false);
    }

    /**
     * Adopts the caller's array without copying it; size must not exceed its length.
     */
    public ObjectArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.elements = array;
        this.elementCount = size;
    }

    @Override
    public final void add(int index, Object element) {
        this.ensureMutable();
        // Index equal to size is allowed and appends.
        if (index >= 0 && index <= this.elementCount) {
            Object[] arr = this.elements;
            int a = arr.length;
            if (this.elementCount < a) {
                // With room to spare, the tail shifts right in place; e.g. [a,b,c] with capacity 5
                // and add(1,x) moves b and c to slots 2 and 3.
                System.arraycopy(arr, index, arr, index + 1, this.elementCount - index);
            } else {
                // When full, it copies into a larger array in two pieces, leaving the gap at index
                // open.
                Object[] obj = new Object[CapacityUtil.grow(a, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, obj, 0, index);
                System.arraycopy(this.elements, index, obj, index + 1, this.elementCount - index);
                this.elements = obj;
            }
            this.elements[index] = element;
            ++this.elementCount;
            super.modCount += 1;
            return;
        }
        // Out-of-range indexes fall through to here.
        CollectionFactory.throwIndexOutOfBounds(StringUtil.formatIndex("Index:", index, this.elementCount, ", Size:"));
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof List) {
            // For random-access lists, it compares sizes first and then elements by index; other
            // lists fall back to the inherited comparison.
            if (other instanceof RandomAccess) {
                List otherList = (List) other;
                int size = this.elementCount;
                if (size != otherList.size())
                    return false;

                // The same class allows direct array reads without get calls.
                if ((other instanceof ObjectArrayList)) {
                    ObjectArrayList otherArrList = (ObjectArrayList) other;
                    for (int i = 0; i < size; i++) {
                        if (!(this.elements[i].equals(otherArrList.elements[i])))
                            return false;
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        if (!(this.elements[i].equals(otherList.get(i))))
                            return false;
                    }
                }
                return true;
            }
            return super.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based formula as List.hashCode, so it agrees with equals across other
        // List types.
        int size = elementCount;
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = 31 * result + this.elements[i].hashCode();
        }
        return result;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] arr = this.elements;
        Object res = arr[index];
        int size = this.elementCount;
        // Removing the last element needs no shift.
        if (index < size - 1)
            System.arraycopy(arr, index + 1, arr, index, this.elementCount - index - 1);

        this.elementCount -= 1;
        super.modCount += 1;
        return res;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureMutable();
        this.checkIndex(index);
        Object[] arr = this.elements;
        Object res = arr[index];
        arr[index] = element;
        super.modCount += 1;
        return res;
    }

    /**
     * Only indexes from 0 to elementCount - 1 are valid; spare capacity slots are rejected.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.elementCount) {
            CollectionFactory.throwIndexOutOfBounds(StringUtil.formatIndex("Index:", index, this.elementCount, ", Size:"));
        }
    }

    @Override
    public final boolean add(Object obj) {
        this.ensureMutable();
        int a = this.elementCount;
        Object[] arr = this.elements;
        int l = arr.length;
        // When full, capacity is set by CapacityUtil.grow; a zero-length EMPTY_ARRAY grows on the
        // first add this way.
        if (a == l) {
            int i = CapacityUtil.grow(l, 3, 2, 1, 10);
            arr = Arrays.copyOf(this.elements, i);
            this.elements = arr;
        }
        arr[this.elementCount++] = obj;
        super.modCount += 1;
        return true;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold every current element; a smaller capacity goes to
        // Assertions.fail.
        if (capacity >= this.elementCount) {
            Object[] arr;
            if (capacity == 0) {
                // A zero capacity reuses the shared empty array instead of allocating a new one.
                arr = ObjectArrayList.EMPTY_ARRAY;
            } else {
                arr = Arrays.copyOf(this.elements, capacity);
            }
            // The copy is mutable and has its own array, so changes never reach this list.
            return new ObjectArrayList(arr, this.elementCount, true);
        }

        Assertions.fail();
        return null;
    }

    @Override
    public final Object get(int index) {
        // Reads skip ensureMutable, so they work on immutable instances such as EMPTY_LIST.
        this.checkIndex(index);
        return this.elements[index];
    }
}
