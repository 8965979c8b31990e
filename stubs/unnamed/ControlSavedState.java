// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// control's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ControlSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ControlSavedState> CREATOR = new ParcelCreator((byte) 5);
    public Bundle state;

    public ControlSavedState(Parcelable superState) {
        super(superState);
    }

    public ControlSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? ControlSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
