// Stand-in for a renamed androidx saved-state base that the decompiled copies name: the served
// AbsSavedState under the copies' name.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class BaseSavedState extends AbsSavedState {

    public BaseSavedState(Parcelable superState) {
        super(superState);
    }

    public BaseSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
