/*
 * Holds a pager's saved state: the current position and the adapter's own saved Parcelable, on top
 * of the base state. The Parcel constructor reads position and then adapterState, the same order
 * in which writeToParcel writes them after the superclass data. Any change to one of these two
 * methods must be matched in the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends BaseSavedState {
   public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelCreator((byte)11);
   public Parcelable adapterState;
   public int position;
   public ClassLoader classLoader;

   public PagerSavedState(Parcelable superState) {
      super(superState);
   }

   public PagerSavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      ClassLoader cl = loader;
      // A null loader falls back to this class's loader, so the nested Parcelable can still be
      // read. The loader actually used is kept in classLoader.
      if (cl == null) {
         cl = PagerSavedState.class.getClassLoader();
      }

      this.position = in.readInt();
      this.adapterState = in.readParcelable(cl);
      this.classLoader = cl;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("FragmentPager.SavedState{")).append(Integer.toHexString(System.identityHashCode(this)));
      String position = " position=";
      return BuilderUtil.appendAndBuild(builder.append(position), this.position, "}");
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(this.position);
      // The flags are passed on, so the adapter state is written under the same conditions as this
      // state.
      dest.writeParcelable(this.adapterState, flags);
   }
}
