package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds parcelled objects. Kind 5: a ParcelData, read in the order it was written (title,
 * version, flags, tags).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelData data = new ParcelData();
        data.title = parcel.readString();
        data.version = parcel.readInt();
        data.flags = parcel.readInt();
        data.tags = parcel.createStringArrayList();
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
