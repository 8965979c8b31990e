// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// screen's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ScreenSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ScreenSavedState> CREATOR = new ParcelCreator((byte) 10);
    public Bundle state;

    public ScreenSavedState(Parcelable superState) {
        super(superState);
    }

    public ScreenSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? ScreenSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
