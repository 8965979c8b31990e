// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable that carries one Bundle. */
public final class BundleParcelable implements Parcelable {
    public static final Creator<BundleParcelable> CREATOR = new Creator<BundleParcelable>() {
        @Override
        public BundleParcelable createFromParcel(Parcel in) {
            return new BundleParcelable(in.readBundle(BundleParcelable.class.getClassLoader()));
        }

        @Override
        public BundleParcelable[] newArray(int size) {
            return new BundleParcelable[size];
        }
    };

    public final android.os.Bundle bundle;

    public BundleParcelable(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.bundle);
    }
}
