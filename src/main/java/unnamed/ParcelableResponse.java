/*
 * Writes its four fields into a parcel inside one object header, under field ids 1 to 4: extras,
 * items, versionCode and payload. CREATOR handles the reverse direction.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResponse extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableResponse> CREATOR = new BytesCreator((byte) 8);
    public Bundle extras;
    public Feature[] items;
    public int versionCode;
    public ResponsePayload payload;

    @Override // unnamed.AbstractParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.writeTypedArray(parcel, 2, this.items, i);
        int version = this.versionCode;
        // The int needs its own field header, written with id 3 and 4 (an int's byte size), before
        // the raw writeInt.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 4, this.payload, i);
        // The header opened at the start must be closed after the last field.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
