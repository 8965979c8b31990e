// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

public final class ParcelHelper {
    /** The flags a Bundle is written to a parcel with. */
    public static final int flag = 0;
}
