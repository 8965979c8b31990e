package unnamed;

/**
 * Where stream work runs: each worker runs its tasks one after another, in order.
 */
public abstract class DeliveryScheduler {
    public abstract AbstractDelayedExecutor createWorker();
}
