// Stand-in for a renamed Play services internal that the decompiled copies name: a parcelable
// payload of a service response, kept as its bytes.
package unnamed;

import android.os.Parcel;

public final class ResponsePayload extends AbstractParcelable {
    public static final Creator<ResponsePayload> CREATOR = new Creator<ResponsePayload>() {
        @Override
        public ResponsePayload createFromParcel(Parcel parcel) {
            return new ResponsePayload(parcel.createByteArray());
        }

        @Override
        public ResponsePayload[] newArray(int size) {
            return new ResponsePayload[size];
        }
    };

    public final byte[] data;

    public ResponsePayload(byte[] data) {
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.data);
    }
}
