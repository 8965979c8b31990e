/*
 * Static helpers for building maps. They provide a strict lookup that tells an absent key from a
 * null value, and a hash-table capacity formula. Two conversions return an empty map for zero
 * entries, a singleton map for one, and an insertion-ordered LinkedHashMap for more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;

public abstract class MapUtils extends AssetReader2 {
   /**
    * A present key mapped to null returns null; only an absent key throws NoSuchElementException,
    * and the getClass call throws NullPointerException for a null map.
    */
   public static Object getOrFail(LinkedHashMap map, Object key) {
      map.getClass();
      Object value = map.get(key);
      if (value == null && !map.containsKey(key)) {
         throw new NoSuchElementException("Key " + key + " is missing in the map.");
      } else {
         return value;
      }
   }

   /**
    * Sizes a table so expectedSize entries stay under the 0.75 load factor. Negative input is
    * returned unchanged, sizes below 3 just add one, and 2^30 or more gives Integer.MAX_VALUE.
    */
   public static int mapCapacity(int expectedSize) {
      if (expectedSize < 0) {
         return expectedSize;
      } else if (expectedSize < 3) {
         return expectedSize + 1;
      } else {
         // e.g. 12 gives 12 / 0.75 + 1 = 17, so twelve puts never trigger a resize.
         return expectedSize < 1073741824 ? (int)((float)expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
      }
   }

   public static Map pairsToMap(ArrayList pairs) {
      switch (pairs.size()) {
         case 0:
            return Collections.emptyMap();
         case 1:
            Pair pair = (Pair)pairs.get(0);
            pair.getClass();
            Map singleton = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            singleton.getClass();
            return singleton;
         default:
            // Entries keep the list's order, and a repeated first element keeps the value from its
            // later pair.
            Map result = new LinkedHashMap(mapCapacity(pairs.size()));
            Iterator iterator = pairs.iterator();

            while (iterator.hasNext()) {
               pair = (Pair)iterator.next();
               result.put(pair.getFirst(), pair.getSecond());
            }

            return result;
      }
   }

   public static Map optimizeMap(LinkedHashMap map) {
      Map result;
      switch (map.size()) {
         case 0:
            return Collections.emptyMap();
         case 1:
            Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
            result = Collections.singletonMap(entry.getKey(), entry.getValue());
            result.getClass();
            break;
         default:
            // Copies the argument, so later changes to the passed map do not show in the result.
            result = new LinkedHashMap(map);
      }

      return result;
   }
}
