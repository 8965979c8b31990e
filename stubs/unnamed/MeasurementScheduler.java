// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** The worker thread measurement tasks run on; checkOnWorkerThread refuses any other thread. */
public final class MeasurementScheduler {
    public volatile Thread worker;

    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
