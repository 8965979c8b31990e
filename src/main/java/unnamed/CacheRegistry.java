package unnamed;

import java.util.Iterator;

public abstract class CacheRegistry {

   public static final NameMap cache = new NameMap(0);

   /**
    * Synchronized on the class. The map is cleared only when it holds no values. Otherwise this
    * throws, and nothing is removed.
    */
   public static synchronized void clearCache() {
      NameMap cache = CacheRegistry.cache;
      Iterator iterator = ((KeyCollection) cache.values()).iterator();
      if (!iterator.hasNext()) {
         cache.clear();
         return;
      }
      // No entry is expected: a null one fails with a NullPointerException, any other with a ClassCastException.
      if (iterator.next() == null) {
         throw null;
      }
      throw new ClassCastException();
   }
}
