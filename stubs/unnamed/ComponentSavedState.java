// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// component's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ComponentSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ComponentSavedState> CREATOR = new ParcelCreator((byte) 3);
    public Bundle state;

    public ComponentSavedState(Parcelable superState) {
        super(superState);
    }

    public ComponentSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? ComponentSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
