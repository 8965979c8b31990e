/*
 * Read-only view of the range [offset, offset + length) of a parent list, sharing the parent's
 * backing array. Indexes are checked against length and then shifted by offset. For example, with
 * offset 3 and length 4, get(1) returns parent.get(4), and arrayEnd is parent.arrayStart() + 7.
 */
package unnamed;

/** Sublist view over a range of another {@link ReadOnlyList}. */
public final class SubListView extends ReadOnlyList {

  public final ReadOnlyList parent;
  public final transient int offset;
  public final transient int length;

  public SubListView(ReadOnlyList parent, int offset, int length) {
    this.parent = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override public Object[] backingArray() {
    return parent.backingArray();
  }

  @Override public int arrayStart() {
    return parent.arrayStart() + offset;
  }

  @Override public int arrayEnd() {
    return parent.arrayStart() + offset + length;
  }

  @Override public ReadOnlyList subList(int fromIndex, int toIndex) {
    MiscUtils.checkPositionIndexes(fromIndex, toIndex, length);
    // Nested ranges are requested from the parent with shifted bounds, instead of wrapping this
    // view again.
    return parent.subList(fromIndex + offset, toIndex + offset);
  }

  @Override public Object get(int index) {
    MiscUtils.checkElementIndex(index, length);
    return parent.get(index + offset);
  }

  @Override public int size() {
    return length;
  }

}
