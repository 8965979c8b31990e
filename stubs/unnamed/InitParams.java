// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** What a measurement service is initialised with: versions, flags, origin and extras. */
public final class InitParams implements Parcelable {
    public final long packageVersion;
    public final long sdkVersion;
    public final boolean dataCollectionDefaultEnabled;
    public final String origin;
    public final android.os.Bundle extras;

    public InitParams(long packageVersion, long sdkVersion, boolean dataCollectionDefaultEnabled, String origin, android.os.Bundle extras) {
        this.packageVersion = packageVersion;
        this.sdkVersion = sdkVersion;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
        this.origin = origin;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.packageVersion);
        out.writeLong(this.sdkVersion);
        out.writeInt(this.dataCollectionDefaultEnabled ? 1 : 0);
        out.writeString(this.origin);
        out.writeBundle(this.extras);
    }
}
