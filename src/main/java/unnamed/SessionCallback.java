/*
 * Event listener for one SessionKey of a SessionManager. postEvent wraps each ConnectionEvent in a
 * ProgressHost and posts it to the manager's handler. dispatchTo hands an event to whichever
 * SessionListener is registered under the key at that moment.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class SessionCallback implements ConnectionEventListener
{
    public PendingTask task;
    public Set listeners;
    public final SessionKey key;
    public final SessionConfig config;
    public boolean active = false;
    public final SessionManager owner;

    public SessionCallback(SessionManager manager, SessionConfig c, SessionKey key)
    {
        Objects.requireNonNull(manager);
        owner = manager;
        task = null;
        listeners = null;
        active = false;
        config = c;
        this.key = key;
    }

    public final void dispatchTo(ConnectionEvent event)
    {
        // The listener is looked up at dispatch time, so an event arriving after its session is
        // removed is silently dropped.
        SessionListener listener = (SessionListener)owner.sessions.get(key);
        if (listener != null)
        {
            listener.handleEvent(event);
        }
    }

    @Override
    public final void postEvent(ConnectionEvent event)
    {
        ProgressHost runnable = new ProgressHost(this, event, (byte)27, false);

        // Posting defers the work to the handler's thread instead of running it on the caller's.
        owner.handler.post(runnable);
    }
}
