/*
 * Holds a clock and per-priority ee settings, and derives a delay from them in computeDelay.
 * equals and hashCode compare both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {

   public final eq clock;
   public final HashMap<yn1, ee> values;

   public SchedulerConfig(eq clock, HashMap<yn1, ee> values) {
      this.clock = clock;
      this.values = values;
   }

   /**
    * A priority with no entry in values throws NullPointerException. Example: with a of 1000 and
    * eventsInPayload 3, attempts is 2 and factor is ln(10000)/ln(2000) ≈ 1.21, giving about 10905.
    * That is raised to timeLeft if smaller and capped at b. With eventsInPayload 1, the log of 0
    * is negative infinity, so factor is 1 and the delay starts from a itself.
    */
   public final long computeDelay(yn1 priority, long totalPayloadSize, int eventsInPayload) {
      long timeLeft = totalPayloadSize - this.clock.d();
      ee config = this.values.get(priority);
      long upperLimit = config.a;
      int attempts = eventsInPayload - 1;
      long step = upperLimit > 1L ? upperLimit : 2L;
      double factor = Math.max(1.0D, Math.log(10000.0D) / Math.log(step * attempts));
      // Exponential backoff, at least the time left and at most the configured maximum.
      return Math.min(Math.max((long)(Math.pow(3.0D, attempts) * upperLimit * factor), timeLeft), config.b);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof SchedulerConfig) {
         SchedulerConfig other = (SchedulerConfig)o;
         return this.clock.equals(other.clock) && this.values.equals(other.values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   @Override
   public final String toString() {
      return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
   }
}
