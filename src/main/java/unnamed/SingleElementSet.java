/*
 * A set holding exactly one element: size is always 1, membership and hash come from that element,
 * and iteration, copying and list views each expose only it.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSet extends CompactSet {
  public final transient Object element;

  public SingleElementSet(Object element) {
    this.element = element;
  }

  @Override
  public final ArrayBackedList createListView() {
    // The single slot is checked for null before wrapping; a null element is reported through
    // Checks.reportNull with its index, and null is returned instead of a list.
    int i = 0;
    Object obj = this.element;
    Object[] objArr = {obj};
    while (i < 1) {
        ListCursor cursor = ArrayBackedList.EMPTY;
        if (objArr[i] == null) {
            Checks.reportNull(ViewStringUtils.appendIntToMessage(i, "at index "));
            return null;
        }
        i++;
    }
    return ArrayBackedList.wrap(1, objArr);
  }

  @Override
  public final int copyInto(Object[] dst) {
    // dst needs room for at least one slot; the return value is the number of slots written.
    dst[0] = this.element;
    return 1;
  }

  @Override
  public final boolean contains(Object target) {
    Object object = this.element;
    // Calls equals on the stored element, so a null element throws NullPointerException here.
    return object.equals(target);
  }

  @Override
  public final Iterator iterator() {
    return new SingleElementIterator(this.element);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    return StringUtil.concat("[", this.element.toString(), "]");
  }

  @Override
  public final int hashCode() {
    // Matches the Set rule that the hash is the sum of element hashes, which for one element is
    // that element's hash.
    return this.element.hashCode();
  }
}
