// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the connection to a bound service: the service once bound, the calls waiting for it and
 * the log they report to.
 */
public class ServiceConnector {
    public final String name;
    public final ServiceLogger logger;
    public final AtomicReference serviceRef = new AtomicReference();
    public final ArrayList pendingCalls = new ArrayList();
    public final Object lock = new Object();

    public ServiceConnector(String name, ServiceLogger logger) {
        this.name = name;
        this.logger = logger;
    }

    /**
     * Forgets the bound service, so the next call binds again.
     */
    public final void resetConnection() {
        serviceRef.set(null);
    }
}
