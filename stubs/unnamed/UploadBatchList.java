// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The upload batches sent across the binder, as a parcelable list. */
public final class UploadBatchList implements Parcelable {
    public final ArrayList values;

    public UploadBatchList(ArrayList values) {
        this.values = values;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new UploadBatchList(in.readArrayList(UploadBatchList.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int size) {
            return new UploadBatchList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeList(this.values);
    }
}
