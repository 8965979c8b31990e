// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder the install service calls back on; kind 3 answers a session-failed report, after
 * which the callback completes.
 */
public final class InstallCallback extends Binder {
    public final ModuleInstaller installer;
    public final ResultHolder callback;
    public final byte kind;

    public InstallCallback(ModuleInstaller installer, ResultHolder callback, byte kind) {
        this.installer = installer;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > Binder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        switch (kind) {
            case 3:
                callback.setResult(null);
                return true;
            default:
                return false;
        }
    }
}
