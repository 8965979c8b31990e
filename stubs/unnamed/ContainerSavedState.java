// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// container's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContainerSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ContainerSavedState> CREATOR = new ParcelCreator((byte) 9);
    public Bundle state;

    public ContainerSavedState(Parcelable superState) {
        super(superState);
    }

    public ContainerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? ContainerSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
