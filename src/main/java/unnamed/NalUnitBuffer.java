/*
 * Collects byte ranges into a growable buffer while writing is set, with size tracking how many
 * bytes are in use.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
   public static final byte[] NAL_START_CODE = new byte[]{0, 0, 1};
   public boolean writing;
   public byte pendingByte;
   public int size;
   public byte[] buffer;
   public int bufferedCount;

   /**
    * Copies data from offset up to but not including limit. Calls are dropped while writing is
    * false, and buffer must already exist when writing is true.
    */
   public final void append(byte[] data, int offset, int limit) {
      if (this.writing) {
         int length = limit - offset;
         byte[] buffer = this.buffer;
         int capacity = buffer.length;
         int required = this.size + length;
         if (capacity < required) {
            // The buffer grows to twice the required length. With size 10, capacity 16 and 8 new
            // bytes, required is 18 and the new array holds 36.
            buffer = Arrays.copyOf(buffer, required * 2);
            this.buffer = buffer;
         }

         System.arraycopy(data, offset, buffer, this.size, length);
         this.size += length;
      }

   }
}
