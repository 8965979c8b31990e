/*
 * Holds a Parcelable list of integer track indexes. of() collects the index of each
 * TrackIndexEntry. writeToParcel writes the list inside a header-framed block, as field 1 with a
 * count followed by each int, and omits field 1 entirely when the list is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TrackIndexList extends AbstractParcelable {
   public static final Parcelable.Creator<TrackIndexList> CREATOR = new BytesCreator((byte)13);
   public final List ids;

   public TrackIndexList(ArrayList indexes) {
      this.ids = indexes;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // beginHeader returns a position that is later passed to finishHeader. The inner field 1
      // block must be finished before the outer one.
      int header = ParcelWriter.beginHeader(dest, 20293);
      List ids = this.ids;
      if (ids != null) {
         int listHeader = ParcelWriter.beginHeader(dest, 1);
         int size = ids.size();
         dest.writeInt(size);

         for (int i = 0; i < size; i++) {
            // Unboxing throws NullPointerException for a null element, and a non-Integer element
            // throws ClassCastException.
            dest.writeInt((Integer)ids.get(i));
         }

         ParcelWriter.finishHeader(dest, listHeader);
      }

      ParcelWriter.finishHeader(dest, header);
   }

   public static TrackIndexList of(TrackIndexEntry... indexes) {
      // With zero entries, the list is empty rather than null, so field 1 is still written, with a
      // count of 0.
      ArrayList ids = new ArrayList(indexes.length);
      for (TrackIndexEntry entry : indexes) {
         ids.add(entry.index);
      }
      return new TrackIndexList(ids);
   }
}
