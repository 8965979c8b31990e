/*
 * Contract for querying an integer status by name for a context.
 */
package unnamed;

import android.content.Context;

public interface PlayServicesChecker {
   int checkStatus(Context context, String name);

   int resolveStatus(Context context, String name, boolean flag);
}
