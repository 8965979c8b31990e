// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * The measurement runtime a scheduler's threads report to; ensureInitialized refuses a component
 * that was never created.
 */
public class ServiceHost {
    public final EventLogger logger;

    public ServiceHost(EventLogger logger) {
        this.logger = logger;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
