/*
 * Parcelable holder for a list of FlagItem values. Equality compares the lists, toString renders
 * each item through its own appendTo, and writeToParcel writes the list as one typed-list field
 * inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends AbstractParcelable {
    public final List flagOverrides;
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new BytesCreator((byte) 6);

    public FlagOverrides(ArrayList list) {
        this.flagOverrides = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        FlagOverrides other = (FlagOverrides) obj;
        return this.flagOverrides.equals(other.flagOverrides);
    }

    @Override
    public final String toString() {
        // Produces "FlagOverrides(" then the items joined by ", " then ")", so an empty list gives
        // "FlagOverrides()".
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        boolean first = true;
        for (FlagItem item : (List<FlagItem>) this.flagOverrides) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            item.appendTo(sb);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to finishObjectHeader once the fields are
        // written, so the two calls always come as a pair around the field writes.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 2, this.flagOverrides);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
