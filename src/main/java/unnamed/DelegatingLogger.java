/*
 * Forwards every logging call to whichever LogPlatform the AtomicReference currently holds, so the
 * backing platform can be replaced while callers keep one instance. DEFAULT starts out on
 * DefaultLogPlatform.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DelegatingLogger extends LogPlatform {
   public static final DelegatingLogger DEFAULT = new DelegatingLogger(DefaultLogPlatform.INSTANCE);
   public final AtomicReference<LogPlatform> delegate;

   public DelegatingLogger(LogPlatform initial) {
      this.delegate = new AtomicReference(initial);
   }

   @Override
   public final void log(String message, Level level, boolean enabled) {
      ((LogPlatform)this.delegate.get()).log(message, level, enabled);
   }

   @Override
   public final ValueWrapper getValueWrapper() {
      // The reference is read on each call, so a replacement applies from the next call on.
      return ((LogPlatform)this.delegate.get()).getValueWrapper();
   }

   @Override
   public final KeyedValues getKeyedValues() {
      return ((LogPlatform)this.delegate.get()).getKeyedValues();
   }
}
