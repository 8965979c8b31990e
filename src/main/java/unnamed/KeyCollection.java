/*
 * Exposes the keys of a NameMap as a live Collection view. Lookups and removals go straight to the
 * backing map through its index-based key access, so changes made through either side show in the
 * other. The add methods always throw. Bulk removals walk the map's key slots by index and adjust
 * the index as entries disappear.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class KeyCollection implements Collection {
   public final NameMap map;

   public KeyCollection(NameMap map) {
      this.map = map;
   }

   public final boolean add(Object element) {
      throw new UnsupportedOperationException();
   }

   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   /**
    * Clears the whole backing map, values as well as keys.
    */
   public final void clear() {
      this.map.clear();
   }

   public final boolean contains(Object element) {
      return this.map.indexOfKey(element) >= 0;
   }

   public final boolean containsAll(Collection elements) {
      Iterator iterator = elements.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (!this.contains(element)) {
            return false;
         }
      }

      return true;
   }

   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   public final Iterator iterator() {
      return new MapIterator(this.map, (byte)1);
   }

   /**
    * Removing a key removes its entire entry from the backing map.
    */
   public final boolean remove(Object element) {
      IndexedMap source = this.map;
      int index = source.indexOfKey(element);
      if (index >= 0) {
         source.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   public final boolean removeAll(Collection elements) {
      IndexedMap source = this.map;
      int count = source.size;
      boolean changed = false;

      int index;
      for(index = 0; index < count; ++index) {
         if (elements.contains(source.keyAt(index))) {
            source.removeAt(index);
            // Stepping back re-reads the same slot and shrinks the bound, because the loop expects
            // later keys to move down one place after removeAt. For example, with keys [a, b, c],
            // removing b at 1 brings c to slot 1, which is checked next.
            --index;
            --count;
            changed = true;
         }
      }

      return changed;
   }

   public final boolean retainAll(Collection elements) {
      IndexedMap source = this.map;
      int count = source.size;
      boolean changed = false;

      int index;
      for(index = 0; index < count; ++index) {
         if (!elements.contains(source.keyAt(index))) {
            source.removeAt(index);
            // Same step-back as in removeAll, so the key shifted into this slot is not skipped.
            --index;
            --count;
            changed = true;
         }
      }

      return changed;
   }

   public final int size() {
      return this.map.size;
   }

   public final Object[] toArray(Object[] array) {
      IndexedMap source = this.map;
      int count = source.size;
      Object[] result = array;
      if (array.length < count) {
         // An array that is too small is replaced by a new one of the same component type, sized
         // exactly to the key count, and the caller's array is left untouched.
         result = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
      }

      for(int index = 0; index < count; ++index) {
         Object key = source.keyAt(index);
         result[index] = key;
      }

      // Following the Collection.toArray contract, a larger caller array gets a null just past the
      // last key. For example, 2 keys copied into a length-5 array set slot 2 to null and leave
      // slots 3 and 4 as they were.
      if (result.length > count) {
         result[count] = null;
      }

      return result;
   }

   public final Object[] toArray() {
      IndexedMap source = this.map;
      int count = source.size;
      Object[] result = new Object[count];

      for(int index = 0; index < count; ++index) {
         Object key = source.keyAt(index);
         result[index] = key;
      }

      return result;
   }
}
