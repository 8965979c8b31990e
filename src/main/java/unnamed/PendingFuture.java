/*
 * Guava future that keeps a pending Command while unfinished, shows it in pendingToString, and
 * drops that reference once the future completes.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class PendingFuture extends AbstractFuture {
   public Command pending;

   @Override
   public final void afterDone() {
      this.pending = null;
   }

   @Override
   public final String pendingToString() {
      Command localPending = this.pending;
      if (localPending == null) {
         // An empty string adds nothing to the pending description when no command is held.
         return "";
      }
      return localPending.toString();
   }
}
