// Stand-in for a renamed Guava future internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A future whose waiters, listeners and value an AtomicHelper updates.
 */
public class Owner {
    public volatile Waiter waiters;
    public volatile Listener listeners;
    public volatile Object value;
}
