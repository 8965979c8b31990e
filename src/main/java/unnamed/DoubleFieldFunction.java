/*
 * Maps a ScoreEntry to one of its Double fields: weightedScore when the owning ServerResponse
 * reports success, and score otherwise. The success flag is read again on each call, so the result
 * follows the owner's current state.
 */
package unnamed;

import java.util.function.Function;

public final class DoubleFieldFunction implements Function {
   public final byte variant;
   public final ServerResponse owner;

   public DoubleFieldFunction(ServerResponse owner, byte variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final Object apply(Object input) {
      byte variant = this.variant;
      ServerResponse owner = this.owner;
      ScoreEntry entry = (ScoreEntry)input;
      // All three cases pick the value in the same way, so the variant byte does not change the
      // result.
      switch (variant) {
         case 0: {
            Double value;
            if (owner.success) {
               value = entry.weightedScore;
            } else {
               value = entry.score;
            }

            return value;
         }
         case 1: {
            Double value;
            if (owner.success) {
               value = entry.weightedScore;
            } else {
               value = entry.score;
            }

            return value;
         }
         default: {
            Double value;
            if (owner.success) {
               value = entry.weightedScore;
            } else {
               value = entry.score;
            }

            return value;
         }
      }
   }
}
