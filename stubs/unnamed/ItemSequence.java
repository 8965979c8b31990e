// Stand-in for a renamed Kotlin/coroutines internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Iterator;

/** A sequence of items, iterated afresh each time. */
public interface ItemSequence {
    Iterator iterator();
}
