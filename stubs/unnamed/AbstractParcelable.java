// Stand-in for a renamed Play services internal (a parcelable base) that the decompiled copies name;
// only the members they use.
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
