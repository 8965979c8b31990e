// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/**
 * Builds bundles from key-value pairs.
 */
public final class UnorderedPairs {
    private UnorderedPairs() {
    }

    public static Bundle bundleOf2(KeyValuePair[] pairs) {
        return KeyedValues.bundleOf(pairs);
    }
}
