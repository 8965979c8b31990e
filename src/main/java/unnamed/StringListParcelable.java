/*
 * Parcelable wrapper around a list, written as one object with the list in field 1. The shared
 * BytesCreator, selected by the byte 14, rebuilds instances when reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class StringListParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringListParcelable> CREATOR = new BytesCreator((byte) 14);
    public final List values;

    public StringListParcelable(ArrayList values) {
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs, so every field has
        // to be written between the two calls.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.values);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
