/*
 * Orders score entries by a numeric score for use with sorting. The response given at construction
 * decides, at compare time, whether weighted or raw scores are used, and sortMode selects a branch
 * of the switch.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
   public final byte sortMode;
   public final ServerResponse order;

   public ScoreComparator(ServerResponse order, byte sortMode) {
      this.sortMode = sortMode;
      this.order = order;
   }

   @Override
   public final int compare(Object first, Object second) {
      byte mode = this.sortMode;
      ServerResponse response = this.order;
      ScoreEntry firstEntry = (ScoreEntry)first;
      ScoreEntry secondEntry = (ScoreEntry)second;
      // Every sort mode compares the same way, so sortMode does not change the ordering.
      switch(mode) {
         case 0: {
            // The success flag picks weighted scores for both entries, otherwise raw scores;
            // Double.compare orders ascending and puts NaN after all other values.
            boolean useWeighted = response.success;
            return Double.compare(useWeighted ? firstEntry.weightedScore : firstEntry.score, useWeighted ? secondEntry.weightedScore : secondEntry.score);
         }
         default: {
            boolean useWeighted = response.success;
            return Double.compare(useWeighted ? firstEntry.weightedScore : firstEntry.score, useWeighted ? secondEntry.weightedScore : secondEntry.score);
         }
      }
   }
}
