/*
 * A SparseArray of Parcelable values that writes itself to a Parcel as a count, an int array of
 * keys and a Parcelable array of values. It rebuilds itself from that same layout, reading values
 * with the given class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {
    /**
     * Parcelable requires the static CREATOR field, and the platform looks it up when
     * unparcelling.
     */
    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new ParcelCreator((byte) 7);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int size = this.size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.keyAt(i);
            // Every stored value must be Parcelable, or this cast throws ClassCastException while
            // writing.
            values[i] = (Parcelable) this.valueAt(i);
        }
        dest.writeInt(size);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }

    public ParcelableSparseArray(Parcel source, ClassLoader loader) {
        // Reads must follow the write order: the count, then the keys, then the values.
        int size = source.readInt();
        int[] keys = new int[size];
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        // Each key is paired with the value at the same index; an empty parcel array leaves the
        // map empty.
        for (int i = 0; i < size; i++) {
            this.put(keys[i], values[i]);
        }
    }

    public ParcelableSparseArray() {
    }
}
