/*
 * Declares a sink that works on integer ranges of a buffer, reads and writes byte buffers at
 * offsets, seeks, writes frames and is released; the interface has no code, so range and
 * call-order rules belong to implementers.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferSink {
   void clearRange(int start, int end);

   int countRange(int start, int end);

   int findRange(int value, int start, int end);

   void flush();

   Object getBuffer();

   Object getHandle();

   Object getState();

   int getSize();

   boolean isFull();

   void readBuffer(ByteBuffer buffer, int offset);

   void release();

   void seekTo(long position, long limit, int flags);

   void setCapacity(int capacity);

   void setOffset(int offset);

   void setRange(int start, int end);

   void skipFrames(int count);

   void writeBuffer(ByteBuffer buffer, int offset);

   void writeFrame(int index, int offset, int size, int flags, int extra);
}
