/*
 * Captures a SessionTarget together with an event's id, name, two long values, a Bundle and three
 * flags when constructed, then passes them unchanged to SessionTarget.handleEvent when run, so the
 * call can be handed to any executor or queue.
 */
package unnamed;

import android.os.Bundle;

public final class DispatchRunnable3 implements Runnable {
    public final String sessionId;
    public final String name;
    public final long timestamp;
    public final long duration;
    public final Bundle extras;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final SessionTarget target;

    /**
     * Parameters map to fields by position, not by name: invocationCount becomes timestamp and
     * params becomes duration. The target comes first in the argument list and is stored last.
     */
    public DispatchRunnable3(SessionTarget sessionFactory, String id, String interactionName, long invocationCount,
                             long params, Bundle bundle, boolean flag, boolean publicFlag, boolean flag3) {
        sessionId = id;
        name = interactionName;
        timestamp = invocationCount;
        duration = params;
        extras = bundle;
        flagOne = flag;
        flagTwo = publicFlag;
        flagThree = flag3;
        target = sessionFactory;
    }

    @Override
    public final void run() {
        target.handleEvent(sessionId, name, timestamp, duration, extras, flagOne, flagTwo, flagThree);
    }
}
