/*
 * Seven public long fields with no methods; callers read and write them directly.
 */
package unnamed;

public final class UsageStats {
      public long startTime;
      public long endTime;
      public long minTime;
      public long maxTime;
      public long totalTime;
      public long count;
      public long errors;
}
