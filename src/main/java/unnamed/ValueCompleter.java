/*
 * Completes a Continuation when an exception is reported. The value handed on comes from
 * translating this object's waiter. While the owner is pending, the shared state's value slot is
 * updated with compare-and-swap through Unsafe before the owner is completed.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ValueCompleter extends FutureBase {
   public final Continuation owner;

   public ValueCompleter(Continuation owner) {
      this.owner = owner;
   }

   @Override
   public final void setException(Throwable cause) {
      Continuation owner = this.owner;
      Throwable translated = owner.translate(this.getWaiter());
      if (owner.isPending()) {
         FutureState state = (FutureState)owner.state;
         long offset = FutureState.VALUE_OFFSET;

         // hands the cause to a claimed slot, or clears the slot and falls through to completion
         retry:
         while(true) {
            // The slot is re-read with a volatile load on each pass, so changes made by other
            // threads are seen.
            Object current = UnsafeAccess.UNSAFE.getObjectVolatile(state, offset);
            Sentinel sentinel = CacheCrypto.NULL_SENTINEL;
            // A slot holding NULL_SENTINEL receives the translated throwable, and the method
            // returns at once without completing the owner. If another thread replaced the
            // sentinel first, the outer loop reads the slot again.
            if (ListUtils.isSame(current, sentinel)) {
               Unsafe unsafe;
               do {
                  unsafe = UnsafeAccess.UNSAFE;
                  if (unsafe.compareAndSwapObject(state, FutureState.VALUE_OFFSET, sentinel, translated)) {
                     return;
                  }
               } while(unsafe.getObjectVolatile(state, offset) == sentinel);
               continue;
            }

            // A throwable already in the slot takes precedence, and this call does nothing more.
            if (current instanceof Throwable) {
               return;
            }

            Unsafe unsafe;
            do {
               unsafe = UnsafeAccess.UNSAFE;
               // Any other value is cleared to null, and completion goes ahead only after that
               // swap succeeds. If the slot changes before the swap succeeds, the outer loop runs
               // again.
               if (unsafe.compareAndSwapObject(state, FutureState.VALUE_OFFSET, current, null)) {
                  break retry;
               }
            } while(unsafe.getObjectVolatile(state, offset) == current);
         }
      }

      owner.completeWith(translated);
      // complete runs only when completeWith has left the owner no longer pending.
      if (!owner.isPending()) {
         owner.complete();
      }
   }
}
