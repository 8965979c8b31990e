// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A period to be filled in by a timeline; these periods have no ad groups. */
public final class Period extends PeriodInfo {
    public Period() {
        super(null, null, 0, null);
    }

    /** The time of an ad group; no ad groups exist here, so any index is out of range. */
    public final long getAdGroupTime(int adGroupIndex) {
        throw new IndexOutOfBoundsException(String.valueOf(adGroupIndex));
    }
}
