// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// item's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ItemSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ItemSavedState> CREATOR = new ParcelCreator((byte) 8);
    public Bundle state;

    public ItemSavedState(Parcelable superState) {
        super(superState);
    }

    public ItemSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? ItemSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
