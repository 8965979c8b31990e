// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes binder arguments the way the service reads them. */
public final class ParcelCodec {
    public static final ClassLoader classLoader = ParcelCodec.class.getClassLoader();

    private ParcelCodec() {
    }

    /** A flag int, 1 then the body for a value, 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelUtil.writeParcelable(parcel, value);
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        ParcelUtil.writeBinder(parcel, value);
    }
}
