/*
 * Manages a fixed pool of ten input buffers and two output holders, and moves each input buffer
 * from the free pool through a pending queue and back again. A caller takes one input buffer at a
 * time with dequeueInputBuffer, fills it, and hands it back with queueInputBuffer. That method
 * keeps the buffer only if its time is not before the start time. dequeueOutputBuffer then
 * releases pending buffers whose time the read position has reached, runs them through the
 * subclass decode hooks and wraps the result in an output holder. flush returns every pending or
 * handed-out input buffer to the free pool.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;

public abstract class BufferQueueDecoder implements Decoder {
  public final ArrayDeque availableBuffers;
  public final ArrayDeque pendingBuffers;
  public final ArrayDeque outputBuffers;
  /**
   * The value -9223372036854775807L marks "no start time", and while it is set queueInputBuffer
   * keeps every buffer.
   */
  public long startTimeUs;
  public long readPositionUs;
  /**
   * Gives each kept buffer the next number in queue order; flush resets it to zero.
   */
  public long sequenceCounter;
  /**
   * The single input buffer handed out and not yet queued, or null; only one can be out at a time.
   */
  public DecoderInputBuffer currentBuffer;

  public BufferQueueDecoder() {
    this.availableBuffers = new ArrayDeque();
    for (int i = 0; i < 10; ++i) {
      this.availableBuffers.add(new DecoderInputBuffer(1));
    }
    this.outputBuffers = new ArrayDeque();
    for (int i = 0; i < 2; ++i) {
      TaskRouter taskRouter = new TaskRouter(this, (byte) 2);
      PooledOffsetSample pooledOffsetSample = new PooledOffsetSample();
      pooledOffsetSample.owner = taskRouter;
      this.outputBuffers.add(pooledOffsetSample);
    }
    this.pendingBuffers = new ArrayDeque();
    this.startTimeUs = -9223372036854775807L;
  }

  @Override
  public final void setStartTimeUs(long l) {
    this.startTimeUs = l;
  }

  @Override
  public final void setReadPositionUs(long l) {
    this.readPositionUs = l;
  }

  @Override
  public final Object dequeueInputBuffer() {
    // Throws IllegalStateException if a buffer is still out, and returns null when all ten are
    // pending or out.
    Preconditions.checkState(this.currentBuffer == null);
    if (this.availableBuffers.isEmpty()) {
      return null;
    }
    this.currentBuffer = (DecoderInputBuffer) this.availableBuffers.pollFirst();
    return this.currentBuffer;
  }

  @Override
  public final void queueInputBuffer(InputBuffer inputBuffer) {
    // Only the buffer last returned by dequeueInputBuffer may be queued; any other buffer throws
    // IllegalArgumentException.
    Preconditions.checkArgument(inputBuffer == this.currentBuffer);
    DecoderInputBuffer decoderInputBuffer = (DecoderInputBuffer) inputBuffer;
    // A buffer is kept if it has flag 4, if its time is Long.MIN_VALUE, if no start is set, or if
    // its time is at or after the start. For example, with a start of 1000, a buffer at 900 is
    // reset and recycled, while one at 1000 is kept with the next sequence number.
    if (decoderInputBuffer.hasFlag(4) || decoderInputBuffer.timeUs == Long.MIN_VALUE || this.startTimeUs == -9223372036854775807L || decoderInputBuffer.timeUs >= this.startTimeUs) {
      decoderInputBuffer.sequenceNumber = this.sequenceCounter++;
      this.pendingBuffers.add(decoderInputBuffer);
    } else {
      decoderInputBuffer.reset();
      this.availableBuffers.add(decoderInputBuffer);
    }
    // Clearing this lets the next dequeueInputBuffer pass its state check.
    this.currentBuffer = null;
  }

  @Override
  public void flush() {
    this.sequenceCounter = 0L;
    this.readPositionUs = 0L;
    while (!this.pendingBuffers.isEmpty()) {
      ArrayDeque arrayDeque = this.availableBuffers;
      DecoderInputBuffer toRemove = (DecoderInputBuffer)this.pendingBuffers.poll();
      String text = EmptyBytes.TEXT;
      toRemove.reset();
      arrayDeque.add(toRemove);
    }
    // A buffer handed out but never queued is also reclaimed, so dequeueInputBuffer works again
    // after a flush.
    if (this.currentBuffer != null) {
      DecoderInputBuffer poll2 = this.currentBuffer;
      poll2.reset();
      this.availableBuffers.add(poll2);
      this.currentBuffer = null;
    }
  }

    @Override
    public void onReset() {

    }

  @Override
  public PooledOffsetSample dequeueOutputBuffer() {
    DecoderInputBuffer inputBuffer;
    // With no free output holder, nothing is consumed from the pending queue.
    if (this.outputBuffers.isEmpty()) {
      return null;
    }
    while (!this.pendingBuffers.isEmpty()) {
      inputBuffer = (DecoderInputBuffer)this.pendingBuffers.peek();
      String text = EmptyBytes.TEXT;
      // Pending buffers leave in queue order, and the first one whose time is past the read
      // position blocks the rest. For example, with a read position of 500, a head buffer at 600
      // makes this return null.
      if (inputBuffer.timeUs > this.readPositionUs) {
        return null;
      }
      inputBuffer = (DecoderInputBuffer) this.pendingBuffers.poll();
      // A flag-4 buffer produces an output holder carrying flag 4 and no decoded content.
      if (inputBuffer.hasFlag(4)) {
        PooledOffsetSample outputBuffer = (PooledOffsetSample) this.outputBuffers.pollFirst();
        outputBuffer.addFlag(4);
        inputBuffer.reset();
        this.availableBuffers.add(inputBuffer);
        return outputBuffer;
      }
      this.decodeBuffer(inputBuffer);
      // decodeBuffer runs first; if canDecode then reports false, the input is recycled and the
      // loop tries the next pending buffer.
      if (this.canDecode()) {
        DecodedOutput decoded = this.createDecodedOutput();
        PooledOffsetSample pooledOffsetSample = (PooledOffsetSample)this.outputBuffers.pollFirst();
        long l = inputBuffer.timeUs;
        pooledOffsetSample.timeUs = l;
        pooledOffsetSample.delegate = decoded;
        // The offset and the timeUs of the output both take the input buffer's time.
        pooledOffsetSample.offset = l;
        inputBuffer.reset();
        this.availableBuffers.add(inputBuffer);
        return pooledOffsetSample;
      }
      inputBuffer.reset();
      this.availableBuffers.add(inputBuffer);
    }
    return null;
  }

  public abstract DecodedOutput createDecodedOutput();

  public abstract void decodeBuffer(DecoderInputBuffer inputBuffer);

  public abstract boolean canDecode();
}
