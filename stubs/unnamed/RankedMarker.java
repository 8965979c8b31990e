// Stand-in for a renamed coroutine internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A ranked item that marks a point to compare others against.
 */
public final class RankedMarker extends RankedItem {

    public RankedMarker(int rank) {
        super(rank);
    }
}
