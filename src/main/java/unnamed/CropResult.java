/*
 * Parcelable record of a crop operation's outcome: the source and output URIs, any error, the crop
 * points, the crop and whole-image rectangles, the rotation and the sample size. Every field is
 * final and set once in the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropResult implements Parcelable {
    public static final Creator<CropResult> CREATOR = new ParcelCreator((byte) 7);
    public final Uri croppedUri;
    public final Exception error;
    public final float[] cropPoints;
    public final Rect cropRect;
    public final Rect wholeImageRect;
    public final int rotation;
    public final int sampleSize;
    public final Uri originalUri;

    /**
     * previewUri is stored as originalUri, and it is the first value written to the parcel.
     */
    public CropResult(Uri previewUri, Uri croppedUri, Exception exception, float[] fArr, Rect rect, Rect rect2, int rotation, int sampleSize) {
        this.originalUri = previewUri;
        this.croppedUri = croppedUri;
        this.error = exception;
        this.cropPoints = fArr;
        this.cropRect = rect;
        this.wholeImageRect = rect2;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The reading side behind CREATOR has to take these eight values back in exactly this
        // order, or every later field is read from the wrong position.
        parcel.writeParcelable(this.originalUri, i);
        parcel.writeParcelable(this.croppedUri, i);
        // The error goes in as a Serializable, so writing fails if the exception or anything it
        // holds cannot be serialized.
        parcel.writeSerializable(this.error);
        parcel.writeFloatArray(this.cropPoints);
        parcel.writeParcelable(this.cropRect, i);
        parcel.writeParcelable(this.wholeImageRect, i);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.sampleSize);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
