// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder the install service calls back on once it has taken a module-completed report; the
 * listener then completes with the session id.
 */
public final class ModuleCompletionCallback extends Binder {
    public final ModuleInstaller installer;
    public final ResultHolder listener;
    public final int sessionId;
    public final String moduleName;
    public final int resultCode;

    public ModuleCompletionCallback(ModuleInstaller installer, ResultHolder listener, int sessionId, String moduleName, int resultCode) {
        this.installer = installer;
        this.listener = listener;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.resultCode = resultCode;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > Binder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        listener.setResult(sessionId);
        return true;
    }
}
