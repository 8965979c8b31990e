/*
 * Holds mutable settings for one client, built from an Android context and a callback; the
 * constructor fixes a 15-second timeout, a new RateSmoother and the default SystemClock2 policy.
 */
package unnamed;

import android.content.Context;

public final class ClientSettings
{
    public final Callback3 callback;
    public long timeoutMs;
    public final RateSmoother requestQueue;
    public boolean active;
    public SystemClock2 threadPolicy;
    public final Context context;
    public boolean closedFlag;
    public RequestHandler ticket;
    
    public ClientSettings(final Context context, final Callback3 callback) {
        // Stores the application context, not the caller's, so the settings never keep a
        // shorter-lived component alive.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.timeoutMs = 15000L;
        this.requestQueue = new RateSmoother();
        this.threadPolicy = SystemClock2.DEFAULT;
    }
}
