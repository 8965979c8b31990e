/*
 * Provides one process-wide FlagsService, chosen once in the static initializer. It looks through
 * a list of provided implementations, allows at most one, and otherwise falls back to a new
 * default FlagsService. StrictMode disk reads are allowed only during the search, and the previous
 * thread policy is restored in a finally block even if the search throws.
 */
package unnamed;

import android.os.StrictMode;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class FlagsServiceHolder {
   public static final FlagsService flagsService;

   /**
    * Throws any Throwable, checked or not, unchanged through an unchecked generic cast. The return
    * type only lets callers write "throw rethrow(e)".
    */
   private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      try {
         StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
         boolean hasService;
         FlagsService flags = null;

         try {
            Iterator service;
            try {
               // The list is empty, so hasNext is false and the fallback service is used.
               service = Arrays.asList(new FlagsService[0]).iterator();
            } catch (Throwable e) {
               ServiceConfigurationError error = new ServiceConfigurationError(e.getMessage(), e);
               throw error;
            }

            hasService = service.hasNext();
            if (hasService) {
               flags = (FlagsService)service.next();
               Preconditions.checkState(!service.hasNext(), "Expected at most one FlagsService");
            }
         } finally {
            StrictMode.setThreadPolicy(oldPolicy);
         }

         // The fallback is created only after the thread policy has been restored.
         if (!hasService) {
            flags = new FlagsService();
         }

         flagsService = flags;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }
}
