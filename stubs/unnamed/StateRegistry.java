// Stand-in for a renamed androidx.activity internal that the decompiled copies name; only the
// members they call.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Keeps, per result key, the registered callback (observers), results that arrived while none was
 * registered (pending), and results kept over a restart (savedState).
 */
public final class StateRegistry {
    public final byte kind;
    public final HashMap observers = new HashMap();
    public final HashMap pending = new HashMap();
    public final Bundle savedState = new Bundle();

    public StateRegistry(byte kind) {
        this.kind = kind;
    }

    /** Forgets everything kept under the key. */
    public final void release(String key) {
        observers.remove(key);
        pending.remove(key);
        savedState.remove(key);
    }
}
