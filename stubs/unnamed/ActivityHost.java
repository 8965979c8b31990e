// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Starts requests for an activity: the options they use and the result pending from the last one. */
public abstract class ActivityHost {
    public final AtomicReference pendingResult = new AtomicReference();
    public Object options;

    public abstract Object createRequest(ActionModeListener listener, Object options, int flags);
}
