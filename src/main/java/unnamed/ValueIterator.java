/*
 * Lazily yields a chain of values. The first value is a random int from 65536 to
 * Integer.MAX_VALUE, and each later one is the producer QueryTask applied to the previous value.
 * The chain ends when that call returns null. hasNext and next share one cached value and state,
 * and remove is unsupported.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.Objects;

public final class ValueIterator implements Iterator, KMappedMarker {
   public final SequenceSource source;
   // -2 before the first value, -1 when the next value is still to be computed, 0 when done, 1 when a value is ready
   public int state;
   public Object nextValue;

   public ValueIterator(SequenceSource source) {
      this.source = source;
      this.state = -2;
   }

   public final void computeNext() {
      Object value;
      if (this.state == -2) {
         RandomProvider provider = RandomHolder.instance;
         // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 spans 65536 to 2147483647
         // without overflow.
         value = RandomHolder.instance.random().nextInt(2147418112) + 65536;
      } else {
         QueryTask task = (QueryTask)this.source.producer;
         Object current = this.nextValue;
         Objects.requireNonNull(current);
         value = task.execute(current);
      }

      this.nextValue = value;
      this.state = value == null ? 0 : 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state < 0) {
         this.computeNext();
      }

      int current = this.state;
      boolean ready = true;
      if (current != 1) {
         ready = false;
      }

      return ready;
   }

   @Override
   public final Object next() {
      if (this.state < 0) {
         this.computeNext();
      }

      if (this.state == 0) {
         Failures.noSuchElement();
         return null;
      } else {
         Object value = this.nextValue;
         Objects.requireNonNull(value);
         // nextValue is kept as the seed for the next computeNext call and only the state moves to
         // -1, so repeated hasNext calls compute the next value just once.
         this.state = -1;
         return value;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
