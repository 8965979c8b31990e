// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

/**
 * Collects what it is handed into the list it was built with.
 */
public final class ListSink {
    public final List list;

    public ListSink(List list) {
        this.list = list;
    }

    public final void add(Object item) {
        this.list.add(item);
    }
}
