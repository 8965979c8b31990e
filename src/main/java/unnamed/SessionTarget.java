package unnamed;

import android.os.Bundle;

/**
 * Receives one event of a session, with its timing, extras and flags.
 */
public interface SessionTarget {
    void handleEvent(String sessionId, String name, long timestamp, long duration, Bundle extras,
                     boolean flagOne, boolean flagTwo, boolean flagThree);
}
