/*
 * Sends timed chunks either into a stream or into per-key sums, depending on which constructor
 * filled target. With a StreamState, accept encodes the chunk, appends the bytes to the stream's
 * buffer, writes them to its output and commits one sample with a computed time. With a
 * ChunkTarget, onResult adds baseTimeUs and flags to a listener's sum maps.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;

/**
 * Writes encoded chunks to a stream output, or adds its time and flags to per-key sums.
 */
public final class ChunkSink implements ResultCallback3, ValueConsumer {

  /**
   * Holds either a ChunkTarget or a StreamState; accept and onResult each cast it, so only the
   * callback that matches the constructor used can succeed.
   */
  public final /* Chunk */ Object target;
  public final int flags;
  public final long baseTimeUs;

  public ChunkSink(ChunkTarget target, int flags, long baseTimeUs, long mediaStartTimeUs) {
    this.target = target;
    this.flags = flags;
    this.baseTimeUs = baseTimeUs;
  }

  public ChunkSink(StreamState streamState, long baseTimeUs, int flags) {
    this.target = streamState;
    this.baseTimeUs = baseTimeUs;
    this.flags = flags;
  }

  @Override
  public void accept(Object o) {
    StreamState streamState = (StreamState) target;
    TimedChunk chunk = (TimedChunk) o;
    Preconditions.checkNotNull(streamState.format);
    ImmutableList items = chunk.items;
    byte[] frame = ChunkEncoder.encode(chunk.durationUs, items);
    streamState.buffer.append(frame, frame.length);
    streamState.output.write(frame.length, streamState.buffer);

    long timeUs = chunk.startUs;
    FormatInfo format = streamState.format;
    long sampleTimeUs = baseTimeUs;
    // -9223372036854775807L marks an unset time; Long.MAX_VALUE marks a relative offset
    if (timeUs == -9223372036854775807L) {
      Preconditions.checkState(format.offsetUs == Long.MAX_VALUE);
    } else {
      // Example: with offset Long.MAX_VALUE, base 1000 and start 500 give 1500; with offset 200,
      // the same start gives 700 and the base is dropped.
      if (format.offsetUs == Long.MAX_VALUE) {
        sampleTimeUs += timeUs;
      } else {
        sampleTimeUs = timeUs + format.offsetUs;
      }
    }
    streamState.output.commit(sampleTimeUs, flags | 1, frame.length, 0, null);
  }

  @Override
  public void onResult(Object o) {
    ChunkTarget chunkTarget = (ChunkTarget) target;
    PeriodListener periodListener = (PeriodListener) ((StatsRecord) o);
    HashMap<String, Long> flagSums = periodListener.flagSums;
    HashMap<String, Long> timeSums = periodListener.timeSums;
    if (chunkTarget.periodId != null) {
      String key = periodListener.keyMapper.keyOf(chunkTarget.index, Preconditions.checkNotNull(chunkTarget.periodId));
      // A missing key counts as zero, so the first result for a key stores baseTimeUs and flags
      // themselves.
      long startTimeSum = (timeSums.get(key) != null ? timeSums.get(key) : 0L)
          + this.baseTimeUs;
      timeSums.put(key, startTimeSum);
      long flagSum = (flagSums.get(key) != null ? flagSums.get(key) : 0L)
          + this.flags;
      flagSums.put(key, flagSum);
    }
  }
}
