package unnamed;

import com.google.common.collect.Ordering;

public final class SortOrders {
    /**
     * Natural ascending order; SwitchComparator kind 12 reverses it where it needs descending.
     */
    public static final Ordering ordering = Ordering.natural();
}
