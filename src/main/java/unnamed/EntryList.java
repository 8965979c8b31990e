/*
 * Doubly linked list of SafeEntry key/value nodes kept in insertion order. putIfAbsent scans from
 * head and appends new keys at tail while keeping size in step. Every iterator() call registers
 * its NodeIterator in a WeakHashMap, so the list tracks live iterators without keeping them
 * reachable. equals, hashCode and toString all walk the list through those iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class EntryList implements Iterable {
    public SafeEntry head, tail;

    public int size = 0;

    public final WeakHashMap<NodeIterator, Boolean> iterators = new WeakHashMap<>();

    /** Returns the value mapped to the provided object. If a value is not currently available, the 
     * provided value is added and null is returned.
     */
    public Object putIfAbsent(Object feature, Object data) {
        // Linear search from head, so a lookup costs O(size); stored keys must be non-null because
        // equals is called on them.
        SafeEntry entryValue = head;

        while (entryValue != null && !entryValue.key.equals(feature)) {
            entryValue = entryValue.next;
        }

        // An existing key wins: data is dropped and the stored value is returned. If that stored
        // value is null, the caller gets the same null as after an insertion.
        if (entryValue != null) return entryValue.value;

        entryValue = new SafeEntry(feature, data);

        /* Append the new entry to the end of the list and increase the size. */
        size += 1;

        // In an empty list the new node becomes both head and tail; otherwise it is linked after
        // tail in both directions.
        if (tail == null) {
            head = entryValue;
            tail = entryValue;
        } else {
            tail.next = entryValue;
            entryValue.previous = tail;
            tail = entryValue;
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof EntryList)) {
            return false;
        }

        EntryList list = (EntryList) object;
        if (size != list.size) {
            return false;
        }

        Iterator entryList1Iterator = iterator();
        Iterator entryList2Iterator = list.iterator();
        NodeIterator nodeIterator;
        // Compares entries pairwise in iteration order, so two lists holding the same entries in a
        // different order are unequal.
        while ((nodeIterator = (NodeIterator) entryList1Iterator).hasNext()
                && ((NodeIterator) entryList2Iterator).hasNext()) {
            Map.Entry entry1 = (Map.Entry) nodeIterator.next();
            Object entry2 = ((NodeIterator)entryList2Iterator).next();

            if ((entry1 == null && entry2 != null) || (entry1 != null && !entry1.equals(entry2))) {
                return false;
            }
        }

        // Equal only when both iterators run out together.
        return !nodeIterator.hasNext() && !((NodeIterator)entryList2Iterator).hasNext();
    }

    @Override
    public int hashCode() {
        // Summing entry hashes ignores order, so lists that differ only in order collide, while
        // equal lists still get equal hashes.
        int result = 0;
        Iterator iterator = iterator();
        NodeIterator nodeIterator;
        while ((nodeIterator = (NodeIterator) iterator).hasNext()) {
            result += ((Map.Entry)nodeIterator.next()).hashCode();
        }

        return result;
    }

    @Override
    public Iterator iterator() {
        // The iterator starts at the current head, with the current tail recorded as its last
        // node.
        SafeEntry boundedStart = head, boundedEnd = tail;
        NodeIterator nodeIterator = new NodeIterator();
        nodeIterator.last = boundedEnd;
        nodeIterator.next = boundedStart;

        iterators.put(nodeIterator, Boolean.FALSE);
        return nodeIterator;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");
        Iterator iterator = iterator();
        NodeIterator nodeIterator;
        while ((nodeIterator = (NodeIterator) iterator).hasNext()) {
            stringBuilder.append(((Map.Entry)nodeIterator.next())
                    .toString());
            if (nodeIterator.hasNext())
                stringBuilder.append(", ");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
