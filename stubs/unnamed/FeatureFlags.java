// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

public final class FeatureFlags {
    public static final FeatureFlag timestampListFlag = new FeatureFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
}
