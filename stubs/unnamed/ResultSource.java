// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

/** Hands its result, or its error, to a subscriber. */
public interface ResultSource {
    void subscribe(boolean immediate, SubscriberBase subscriber);
}
