package unnamed;

/** Utilities for repeated fields stored at a raw field offset. */
public final class RepeatedFieldUtil {

  /**
   * Returns the list stored at the offset, first replacing it with a larger mutable copy if it is
   * not mutable.
   */
  public static MessageSetItem getOrCreateList(long offset, Object message) {
    MessageSetItem list = (MessageSetItem) UnsafeAccess.getObject(offset, message);

    if (!((GrowableList) list).isMutable) {
      GrowableList mutableList = (GrowableList) list;
      int length = mutableList.count;
      // New capacity is 10 for an empty list, otherwise twice the count: 6 elements gives 12.
      int growBy = length == 0 ? 10 : length * 2;
      list = mutableList.copyWithCapacity(growBy);
      // Writes the copy back, so later calls find a mutable list and skip copying.
      UnsafeAccess.putObject(offset, message, list);
    }

    return list;
  }
}
