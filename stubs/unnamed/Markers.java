// Stand-in for a renamed Play services internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Marker values.
 */
public final class Markers {
    public static final Object EMPTY = new Object();

    private Markers() {
    }
}
