// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.List;

/** Hands out the items a value is resolved from. */
public interface Supplier {
    List items();
}
