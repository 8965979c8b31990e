/*
 * UnsafeAccessor that reads and writes primitives at raw offsets. Bytes and booleans go through
 * MemoryAccess, using its direct path when supportsDirect is set and its fallback otherwise;
 * floats and doubles are stored through Unsafe as their int or long bit patterns. In every method,
 * variant 0 and all other values run the same code.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessor {

   public final byte variant;

   public UnsafeMemoryAccessor(Unsafe unsafe, byte variant) {
      super(unsafe);
      this.variant = variant;
   }

   @Override
   public final void putByte(Object target, long offset, byte b) {
      switch (this.variant) {
         case 0: {
            if (MemoryAccess.supportsDirect) {
               MemoryAccess.putByteDirect(target, offset, b);
               return;
            }
            MemoryAccess.putByteFallback(target, offset, b);
            return;
         }
         default: {
            if (MemoryAccess.supportsDirect) {
               MemoryAccess.putByteDirect(target, offset, b);
               return;
            }
            MemoryAccess.putByteFallback(target, offset, b);
            return;
         }
      }
   }

   @Override
   public final boolean getBoolean(long l, Object object) {
      switch (this.variant) {
         case 0: {
            if (MemoryAccess.supportsDirect) {
               return MemoryAccess.getBooleanDirect(l, object);
            }
            return MemoryAccess.getBooleanFallback(l, object);
         }
         default: {
            if (MemoryAccess.supportsDirect) {
               return MemoryAccess.getBooleanDirect(l, object);
            }
            return MemoryAccess.getBooleanFallback(l, object);
         }
      }
   }

   @Override
   public final void putBoolean(Object target, long l, boolean b) {
      switch (this.variant) {
         case 0: {
            // A boolean is stored as one byte, 1 for true and 0 for false.
            byte b2 = b ? (byte) 1 : 0;
            if (MemoryAccess.supportsDirect) {
               MemoryAccess.putByteDirect(target, l, b2);
               return;
            }
            MemoryAccess.putByteFallback(target, l, b2);
            return;
         }
         default: {
            byte b2 = b ? (byte) 1 : 0;
            if (MemoryAccess.supportsDirect) {
               MemoryAccess.putByteDirect(target, l, b2);
               return;
            }
            MemoryAccess.putByteFallback(target, l, b2);
            return;
         }
      }
   }

   @Override
   public final float getFloat(long l, Object object) {
      switch (this.variant) {
         case 0: {
            // The float is read as its raw 32-bit pattern and converted, e.g. bits 0x3F800000 give
            // 1.0f.
            return Float.intBitsToFloat(this.unsafe.getInt(object, l));
         }
         default: {
            return Float.intBitsToFloat(this.unsafe.getInt(object, l));
         }
      }
   }

   @Override
   public final void putFloat(Object target, long l, float f) {
      switch (this.variant) {
         case 0: {
            // floatToIntBits turns every NaN into one canonical pattern, so a NaN's payload bits
            // are not kept.
            this.unsafe.putInt(target, l, Float.floatToIntBits(f));
            return;
         }
         default: {
            this.unsafe.putInt(target, l, Float.floatToIntBits(f));
            return;
         }
      }
   }

   @Override
   public final double getDouble(long l, Object object) {
      switch (this.variant) {
         case 0: {
            // The double is read as its raw 64-bit pattern and converted, keeping the bits
            // exactly.
            return Double.longBitsToDouble(this.unsafe.getLong(object, l));
         }
         default: {
            return Double.longBitsToDouble(this.unsafe.getLong(object, l));
         }
      }
   }

   @Override
   public final void putDouble(Object target, long l, double d) {
      switch (this.variant) {
         case 0: {
            // doubleToLongBits also collapses every NaN to one canonical pattern before the write.
            this.unsafe.putLong(target, l, Double.doubleToLongBits(d));
            return;
         }
         default: {
            this.unsafe.putLong(target, l, Double.doubleToLongBits(d));
            return;
         }
      }
   }
}
