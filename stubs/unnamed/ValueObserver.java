// Stand-in for a renamed androidx.lifecycle internal that the decompiled copies name; only the
// members they call.
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Hears each new value of an observable holder.
 */
public interface ValueObserver extends Observer<Object> {
}
