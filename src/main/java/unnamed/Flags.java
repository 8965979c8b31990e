/*
 * Immutable value holding a byte mode and a boolean, equal only to another Flags of the same class
 * with both fields equal.
 */
package unnamed;

public final class Flags {
   public static final Flags DEFAULT = new Flags(0, false);
   /** The mode of DEFAULT. */
   public static final int DEFAULT_VALUE = 0;
   public final byte mode;
   public final boolean enabled;

   public Flags(int mode, boolean enabled) {
      // The int is narrowed to a byte, so 256 is stored as 0 and 255 as -1.
      this.mode = (byte)mode;
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Flags.class == other.getClass()) {
         Flags flags = (Flags)other;
         return this.mode == flags.mode && this.enabled == flags.enabled;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // The mode is shifted left one bit and the boolean becomes the low bit: mode 3 with enabled
      // true gives 7.
      return (this.mode << 1) + (this.enabled ? 1 : 0);
   }
}
