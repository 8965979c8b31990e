// Stand-in for a renamed Room internal that the decompiled copies name; only the members they call.
package unnamed;

import androidx.room.IMultiInstanceInvalidationCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One database instance's link to the multi-instance invalidation service: its name, its
 * callback (id), the bound service and the client id it registered under.
 */
public final class InvalidationClient {
    public final String name;
    public final IMultiInstanceInvalidationCallback id;
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public InvalidationService service;
    public int registrationId;

    public InvalidationClient(String name, IMultiInstanceInvalidationCallback id) {
        this.name = name;
        this.id = id;
    }
}
