// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The activity a measurement lifecycle call is about: its id, name and intent action. */
public final class ActivityInfo implements Parcelable {
    public final int id;
    public final String className;
    public final String action;

    public ActivityInfo(int id, String className, String action) {
        this.id = id;
        this.className = className;
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.className);
        out.writeString(this.action);
    }
}
