/*
 * Manages one fixed-size segment of a channel's slot buffer. Each of its SEGMENT_SIZE slots uses
 * two adjacent cells of one AtomicReferenceArray: the element at 2i and the slot state at 2i+1.
 * attachChild takes an index that may name either side of a slot. A parked waiter is moved to a
 * resumed marker by compare-and-set, then the element is cleared and onResumed is called.
 * onResumed passes the slot's global number to the Channel for receivers only, and calls increment
 * on the reference-counted base for both sides.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends RefCountedNode {
   public final Channel channel;
   public final AtomicReferenceArray states;

   @Override
   public final int getBaseCount() {
      return ChannelConstants.SEGMENT_SIZE;
   }

   @Override
   public final void attachChild(int index, Context4 closed) {
      int segmentSize = ChannelConstants.SEGMENT_SIZE;
      // Indices at or above SEGMENT_SIZE name the send side of a slot. For example, if
      // SEGMENT_SIZE were 32, index 35 would be slot 3 on the send side.
      boolean isSendSide = index >= segmentSize;
      if (isSendSide) {
         index -= segmentSize;
      }

      this.states.get(index << 1);

      // The loop repeats only when the CAS loses a race or the state is IN_FLIGHT or PENDING.
      // Every other state ends in a break, or in Assertions.fail and then a break.
      while (true) {
         Object state = this.getState(index);
         Object resumed;
         if (state instanceof ContinuationState2 || state instanceof SelectorState) {
            resumed = isSendSide ? ChannelConstants.RESUMED_SEND : ChannelConstants.RESUMED_RECEIVE;
            if (!this.casState(state, index, resumed)) {
               continue;
            }

            this.setElement(index, null);
            // onResumed is given the opposite of isSendSide, so only a receive-side resumption
            // notifies the channel.
            this.onResumed(index, !isSendSide);
            if (isSendSide) {
               this.channel.getClass();
            }
            break;
         }

         // Already-resumed slots only need their element cleared. IN_FLIGHT and PENDING make the
         // loop spin until the state changes. INTERRUPTED, EMPTY and DONE leave the slot
         // untouched, and anything else fails the assertion.
         if (state != ChannelConstants.RESUMED_SEND && state != ChannelConstants.RESUMED_RECEIVE) {
            if (state != ChannelConstants.IN_FLIGHT && state != ChannelConstants.PENDING) {
               if (state != ChannelConstants.INTERRUPTED && state != ChannelConstants.EMPTY && state != ChannelConstants.DONE) {
                  Assertions.fail(state, "unexpected state: ");
               }
               break;
            }
         } else {
            this.setElement(index, null);
            if (isSendSide) {
               this.channel.getClass();
            }
            break;
         }
      }

   }

   public final Object getState(int index) {
      return this.states.get(1 + (index << 1));
   }

   /**
    * A failed compareAndSet is retried while the cell still holds oldState. So this returns false
    * only when another thread has actually replaced the state.
    */
   public final boolean casState(Object oldState, int index, Object newState) {
      int stateIndex = 1 + (index << 1);
      AtomicReferenceArray states;
      while (true) {
         states = this.states;
         if (states.compareAndSet(stateIndex, oldState, newState)) {
            break;
         }

         if (states.get(stateIndex) != oldState) {
            return false;
         }
      }

      return true;
   }

   public final void setElement(int index, Object element) {
      this.states.set(index << 1, element);
   }

   public final void onResumed(int index, boolean receiver) {
      if (receiver) {
         this.channel.getClass();
         long segmentSize = ChannelConstants.SEGMENT_SIZE;
         // The slot's global number is key times SEGMENT_SIZE plus index. For example, key 2 with
         // a size of 32 and slot 5 gives 69.
         this.channel.onSlotResumed(this.key * segmentSize + index);
      }

      this.increment();
   }

   public final void setState(int index, Object value) {
      int stateIndex = 1 + (index << 1);
      this.states.set(stateIndex, value);
   }

   public ChannelSegment(long id, ChannelSegment prev, Channel channel, int pointers) {
      super(id, prev, pointers);
      this.channel = channel;
      // The array has two cells per slot, one for the element and one for the state, and all start
      // null.
      this.states = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
   }
}
