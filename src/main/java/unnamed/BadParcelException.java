/*
 * Runtime exception whose message appends the parcel's data position and size to the given text,
 * for example "Overread Parcel: pos=8 size=32".
 */
package unnamed;

import android.os.Parcel;

public final class BadParcelException extends RuntimeException {
    public BadParcelException(String str, Parcel parcel) {
        super(new StringBuilder(str.length() + 13 + String.valueOf(parcel.dataPosition()).length() + 6 + String.valueOf(parcel.dataSize()).length()).append(str).append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=").append(parcel.dataSize()).toString());
    }
}
