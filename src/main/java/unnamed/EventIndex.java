/*
 * Contract for an index of TimedChunk entries: adding chunks with a frame number, lookups,
 * listing, trimming and clearing.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface EventIndex {
  long findIndex(long hearthbeat);

  boolean addChunk(TimedChunk chunk, long frameNumber);

  ImmutableList getChunks(long limit);

  void clear();

  long getNextIndex(long limit);

  void discardBefore(long hearthbeat);
}
