/*
 * Parcelable record of a version code, an Account, an int flags field and a GoogleSignInAccount.
 * writeToParcel writes them as numbered fields 1 to 4 inside one object block. CREATOR is a shared
 * ParcelableCreator instance chosen by its byte argument.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountData extends AbstractParcelable
{

    public static final Parcelable.Creator<SignInAccountData> CREATOR = new ParcelableCreator((byte)13);
    public final int flags;
    public final int versionCode;
    public final Account account;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountData(int i, Account account1, int i1, GoogleSignInAccount googlesignedaccount)
    {
        versionCode = i;
        account = account1;
        flags = i1;
        signInAccount = googlesignedaccount;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // beginObject returns a token that finishObject needs to close the block, so every field
        // must be written between these two calls.
        int token = ParcelWriter.beginObject(out, 20293);
        int version = versionCode;
        // Int fields get a header with their field number and a size of 4 bytes, then the raw
        // value.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(version);
        ParcelWriter.writeParcelable(out, 2, account, flags);
        // The method parameter named flags shadows the field, so the stored value is read via
        // this.flags while the parameter goes to the Parcelable writes.
        int accountFlags = this.flags;
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(accountFlags);
        ParcelWriter.writeParcelable(out, 4, signInAccount, flags);
        ParcelWriter.finishObject(out, token);
    }
}
