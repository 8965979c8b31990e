// Stand-in for a renamed Play services internal that the decompiled copies name: one flag override
// (name and value), parcelled and printed by FlagOverrides.
package unnamed;

import android.os.Parcel;

public final class FlagItem extends AbstractParcelable {
    public static final Creator<FlagItem> CREATOR = new Creator<FlagItem>() {
        @Override
        public FlagItem createFromParcel(Parcel parcel) {
            return new FlagItem(parcel.readString(), parcel.readString());
        }

        @Override
        public FlagItem[] newArray(int size) {
            return new FlagItem[size];
        }
    };

    public final String name;
    public final String value;

    public FlagItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final void appendTo(StringBuilder sb) {
        sb.append(this.name).append('=').append(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlagItem)) {
            return false;
        }
        FlagItem other = (FlagItem) obj;
        return String.valueOf(this.name).equals(String.valueOf(other.name)) && String.valueOf(this.value).equals(String.valueOf(other.value));
    }

    @Override
    public final int hashCode() {
        return String.valueOf(this.name).hashCode() * 31 + String.valueOf(this.value).hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }
}
