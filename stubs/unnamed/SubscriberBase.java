// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

/** Receives a source's error; isCancelled tells the source to stop. */
public abstract class SubscriberBase {
    public abstract boolean isCancelled();

    public abstract void onError(Throwable t);
}
