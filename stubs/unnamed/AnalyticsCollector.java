// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A listener registered with a player for its analytics events. */
public interface AnalyticsCollector {
}
