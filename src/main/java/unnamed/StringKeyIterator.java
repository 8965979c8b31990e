/*
 * Iterates over the keys of a MapHolder's entries map, casting each key to String; order comes
 * from that map, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
   public final Iterator keyIterator;

   public StringKeyIterator(MapHolder store) {
      this.keyIterator = store.entries.keySet().iterator();
   }

   @Override
   public boolean hasNext() {
      return this.keyIterator.hasNext();
   }

   @Override
   public Object next() {
      // A key that is not a String throws ClassCastException here.
      return (String)this.keyIterator.next();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Remove not supported");
   }
}
