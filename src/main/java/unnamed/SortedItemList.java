/*
 * Wraps an immutable list of items, sorted in the natural order of the key that a KeyExtractor
 * built with byte 4 takes from each item. The shared empty instance holds no items.
 */
package unnamed;

import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.List;

public final class SortedItemList {
    public static final Ordering ordering = Ordering.natural().onResultOf(new KeyExtractor((byte) 4));
    public static final SortedItemList empty = new SortedItemList(ImmutableList.of());
    public final ImmutableList items;

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public SortedItemList(List list) {
        // Guava's sortedCopyOf leaves the input list unchanged, keeps equal keys in their input
        // order, and rejects null elements.
        this.items = ImmutableList.sortedCopyOf(ordering, list);
    }
}
