package unnamed;

/**
 * Where stream work runs: each worker runs its tasks one after another, in order.
 */
public abstract class DeliveryScheduler extends WorkerFactory {
    @Override
    public abstract AbstractDelayedExecutor createWorker();
}
