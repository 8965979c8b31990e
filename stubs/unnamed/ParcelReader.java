// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads binder arguments: a typed parcelable (after its presence flag), and checks none is left over. */
public final class ParcelReader {
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void checkFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
