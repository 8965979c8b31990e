/*
 * Supplies, through getImpl, the Random read from a ThreadLocalDefaults holder that each provider
 * creates with variant 1.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomProvider extends PlatformRandomBase {
   public final ThreadLocalDefaults randomHolder = new ThreadLocalDefaults((byte)1);

   @Override
   public final Random getImpl() {
      Object random = this.randomHolder.get();
      return (Random)random;
   }
}
