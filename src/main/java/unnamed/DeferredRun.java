/*
 * Captures the arguments of a CacheManager.update call so that the call can run later as a
 * Runnable. run passes source, target, timestamp and the force flag to owner.update, with null as
 * the last argument. All fields are final, so each instance replays one fixed set of values.
 */
package unnamed;

public final class DeferredRun
        implements Runnable
{

    public final CacheEntry source;
    public final CacheEntry target;
    public final long timestamp;
    public final boolean force;
    public final CacheManager owner;

    public DeferredRun(
            CacheManager owner,
            CacheEntry source,
            CacheEntry target,
            long timestamp,
            boolean force)
    {
        super();
        this.source = source;
        this.target = target;
        this.timestamp = timestamp;
        this.force = force;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        boolean status = this.force;
        this.owner.update(source, target, timestamp, status, null);
    }
}
