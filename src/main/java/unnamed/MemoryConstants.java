/*
 * Declares one integer constant, DEFAULT_VALUE, assigned zero in a static initializer.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    Class<Memory> memoryClass = Memory.class;
  }
}
