/*
 * Carries a service feature's name and version across process boundaries. writeToParcel writes the
 * name and then the version, and CREATOR reads them back in that same order to rebuild the
 * Feature.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named service feature and its version, as a service reports what it supports.
 */
public final class Feature implements Parcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel's order, string before long. If the order were
            // swapped, the parcel would be misread.
            return new Feature(parcel.readString(), parcel.readLong());
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeLong(version);
    }

    @Override
    public final String toString() {
        // For example, name "sync" with version 3 prints "sync (3)".
        return name + " (" + version + ")";
    }
}
