// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// layout's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class LayoutSavedState extends BaseSavedState {
    public static final Parcelable.Creator<LayoutSavedState> CREATOR = new ParcelCreator((byte) 4);
    public Bundle state;

    public LayoutSavedState(Parcelable superState) {
        super(superState);
    }

    public LayoutSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? LayoutSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
