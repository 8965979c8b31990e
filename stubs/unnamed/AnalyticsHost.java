// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** What hosts the measurement runtime (its service or receiver). */
public interface AnalyticsHost {
}
