/*
 * Reports a session to the install service through Binder. dispatch writes the package name, a
 * bundle holding session_id, the default options and a new install callback into a parcel, then
 * sends it as transaction 9. A RemoteException is only logged, so the caller sees no failure.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionNotifyTask extends AbstractCallback {

    public final int sessionId;
    public final ResultHolder callback;

    public final ModuleInstaller manager;

    @Override
    public final void dispatch() {
        try {
            RemoteService service = this.manager.connection.service;
            String packageName = this.manager.packageName;
            int id = sessionId;
            Bundle sessionBundle = new Bundle();
            sessionBundle.putInt("session_id", id);

            Bundle options = ModuleInstaller.defaultOptions();
            InstallCallback installCallback = new InstallCallback(this.manager, callback, (byte) 3);
            BaseProxy proxy = (RemoteServiceProxy) service;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(packageName);
            int parcelFlag = ParcelHelper.flag;
            // Each Bundle is preceded by 1, the parcel marker for a present parcelable, before its
            // own contents.
            parcel.writeInt(1);
            sessionBundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(installCallback);
            proxy.transactOneway(parcel, 9);
        } catch (RemoteException e) {
            ModuleInstaller.logger.error((Throwable)e, "notifySessionFailed");
        }

    }

    public SessionNotifyTask( ModuleInstaller manager,ResultHolder callback,int sessionId, ResultHolder sessionCallback) {
        super(callback);
        this.sessionId = sessionId;
        // The callback field holds sessionCallback, while the callback argument goes to the
        // superclass.
        this.callback = sessionCallback;
        this.manager = manager;

    }
}
