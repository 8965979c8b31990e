/*
 * Hands the first 25 bytes of data to the superclass as a copy, while getBytes returns the whole
 * array passed in.
 */
package unnamed;

import java.util.Arrays;

public final class ByteBlock extends BytesHolder {
   public final byte[] data;

   public ByteBlock(byte[] data) {
      super(Arrays.copyOfRange(data, 0, 25));
      this.data = data;
   }

   @Override
   public final byte[] getBytes() {
      return this.data;
   }
}
