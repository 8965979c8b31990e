/*
 * Maps three Priority values to small integer codes and back. A static block fills the forward
 * HashMap, then inverts it into a SparseArray so that both directions are direct lookups.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
   public static final SparseArray a = new SparseArray();
   public static final HashMap b = new HashMap();

   static {
      b.put(Priority.DEFAULT, 0);
      b.put(Priority.VERY_LOW, 1);
      b.put(Priority.HIGHEST, 2);

      // SparseArray.append accepts keys in any order, so the HashMap's unordered iteration still
      // builds a correct reverse table; for example, code 2 maps back to HIGHEST.
      for (Priority priority : (Set<Priority>)b.keySet()) {
         a.append((Integer)b.get(priority), priority);
      }
   }

   public static int a(Priority priority) {
      Integer value = (Integer)b.get(priority);
      if (value != null) {
         return value;
      } else {
         Failures.fail(priority, "PriorityMapping is missing known Priority value ");
         return 0;
      }
   }

   public static Priority b(int value) {
      Priority priority = (Priority)a.get(value);
      if (priority != null) {
         return priority;
      } else {
         CollectionFactory.throwIllegalArgument(ViewStringUtils.appendIntToMessage(value, "Unknown Priority for value "));
         return null;
      }
   }
}
