// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// view's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ViewSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ViewSavedState> CREATOR = new ParcelCreator((byte) 1);
    public Bundle state;

    public ViewSavedState(Parcelable superState) {
        super(superState);
    }

    public ViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? ViewSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
