// Stand-in for renamed library internals that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;

/**
 * Gives its current state as a bundle.
 */
public interface StateSaver {
    Bundle saveState();
}
