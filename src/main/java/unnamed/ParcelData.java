/*
 * Parcelable record of a title, a version, flags and a string tag list. writeToParcel emits these
 * in the order title, version, flags, tags, and any reader of the parcel must read them in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelData implements Parcelable {
   public static final Creator<ParcelData> CREATOR = new ParcelableCreator((byte)5);
   public String title;
   public int version;
   public List tags;
   public int flags;

   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int parcelFlags) {
      parcel.writeString(this.title);
      parcel.writeInt(this.version);
      parcel.writeInt(this.flags);
      parcel.writeStringList(this.tags);
   }
}
