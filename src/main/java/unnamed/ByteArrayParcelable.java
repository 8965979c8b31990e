/*
 * Wraps a byte array for Parcel transport: writeToParcel writes the array as field 2 inside an
 * object header, and CREATOR is a ParcelCreator built with the byte 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends c1 {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ParcelCreator((byte) 2);

    public final byte[] data;

    public ByteArrayParcelable(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be passed to finishObjectHeader, so the two calls
        // have to bracket every field write.
        int startId = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeByteArray(parcel, 2, this.data);
        ParcelWriter.finishObjectHeader(parcel, startId);
    }
}
