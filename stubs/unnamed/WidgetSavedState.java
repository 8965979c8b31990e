// Stand-in for a renamed androidx/material saved state that ParcelCreator rebuilds; it keeps the
// widget's state as a Bundle behind the superclass state.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class WidgetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<WidgetSavedState> CREATOR = new ParcelCreator((byte) 2);
    public Bundle state;

    public WidgetSavedState(Parcelable superState) {
        super(superState);
    }

    public WidgetSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.state = in.readBundle(loader == null ? WidgetSavedState.class.getClassLoader() : loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(this.state);
    }
}
