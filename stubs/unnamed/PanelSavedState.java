// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// panel's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PanelSavedState extends BaseSavedState {
    public static final Parcelable.Creator<PanelSavedState> CREATOR = new ParcelCreator((byte) 6);
    public Bundle state;

    public PanelSavedState(Parcelable superState) {
        super(superState);
    }

    public PanelSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? PanelSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
