package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holder for a list of strings and a title.
 */
public final class StringListHolder extends AbstractParcelable {

    public final String title;
    public final List strings;
    public static final Parcelable.Creator<StringListHolder> CREATOR = new ParcelableCreator((byte) 10);

    public StringListHolder(String title, ArrayList strings) {
        this.strings = strings;
        this.title = title;
    }

    /**
     * Writes the string list (field 1, only if non-null) and the title (field 2).
     */
    @Override  // unnamed.AbstractParcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The outer header is opened first and closed last so its length covers both fields.
        int start = ParcelWriter.beginHeader(dest, 20293);
        // A null list writes no field 1, so a reader finds it missing rather than empty.
        if (strings != null) {
            int listStart = ParcelWriter.beginHeader(dest, 1);
            dest.writeStringList(strings);
            ParcelWriter.finishHeader(dest, listStart);
        }
        ParcelWriter.writeString(dest, 2, title);
        ParcelWriter.finishHeader(dest, start);
    }
}
