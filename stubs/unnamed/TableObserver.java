// Stand-in for a renamed Room internal that the decompiled copies name; joined to Room's own
// table observer.
package unnamed;

import androidx.room.InvalidationTracker;

/**
 * Hears which of its tables changed.
 */
public abstract class TableObserver extends InvalidationTracker.Observer {

    public TableObserver(String[] tables) {
        super(tables);
    }
}
