/*
 * A single BiConsumer whose classId, fixed at construction, picks the accumulate step for a Guava
 * collector. Ids 0 to 4 add the element to a BloomFilter or to a list, set, range-set or
 * sorted-set builder. Id 5 merges two StatsAccumulators, and any other id adds a number.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;
import com.google.common.hash.BloomFilter;
import com.google.common.math.Stats;
import com.google.common.math.StatsAccumulator;

import java.util.function.BiConsumer;

public final class BuilderAccumulator implements BiConsumer {
   public final byte classId;

   public BuilderAccumulator(byte classId) {
      this.classId = classId;
   }

   @Override
   public final void accept(Object builder, Object element) {
      // An id paired with the wrong builder or element type fails with a ClassCastException at the
      // cast.
      switch(this.classId) {
      case 0:
         ((BloomFilter)builder).put(element);
         return;
      case 1:
         ((ImmutableList.Builder)builder).add(element);
         return;
      case 2:
         ((ImmutableSet.Builder)builder).add(element);
         return;
      case 3:
         ((ImmutableRangeSet.Builder)builder).add((Range)element);
         return;
      case 4:
         ((ImmutableSortedSet.Builder)builder).add(element);
         return;
      case 5:
         ((StatsAccumulator)builder).addAll((StatsAccumulator)element);
         return;
      // Every id outside 0 to 5 lands here; the element must be a Number and is added as its
      // double value.
      default:
         StatsAccumulator accumulator = (StatsAccumulator)builder;
         accumulator.add(((Number)element).doubleValue());
      }
   }
}
