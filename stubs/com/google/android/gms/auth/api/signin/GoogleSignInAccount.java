package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' GoogleSignInAccount (not served here; no sign-in service is rebuilt):
 * a Parcelable, as the code writes it into parcels; it carries nothing. */
public class GoogleSignInAccount implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
