// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A period's ad layout; the copies only use the one without ads. */
public final class PeriodExtras {
    public static final PeriodExtras DEFAULT = new PeriodExtras();
}
