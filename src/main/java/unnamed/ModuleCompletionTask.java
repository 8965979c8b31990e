/*
 * Tells a remote service, through one binder transaction, that a module session has completed.
 * notifyCompleted takes the installer's connected service proxy and package name. It packs the
 * session id and module name into a Bundle, adds a second Bundle from
 * ModuleInstaller.createBundle, and attaches a ModuleCompletionCallback built from the same fields
 * to receive the answer. A RemoteException is logged and not rethrown, so the caller gets no
 * failure signal.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class ModuleCompletionTask extends AbstractCallback {
    public final int sessionId;
    public final String moduleName;
    public final ResultHolder listener;
    public final ModuleInstaller installer;
    public final int resultCode;

    public ModuleCompletionTask(ModuleInstaller moduleInstaller, ResultHolder taskCompletionSource, int sessionId, String moduleName, ResultHolder taskCompletionSource2, int resultCode) {
        // The first holder goes to the base class; the second is kept only to hand to the
        // ModuleCompletionCallback.
        super(taskCompletionSource);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.listener = taskCompletionSource2;
        this.resultCode = resultCode;
        this.installer = moduleInstaller;
    }

    @Override
    public final void notifyCompleted() {
        ModuleInstaller moduleInstaller = this.installer;
        try {
            RemoteServiceProxy proxy = (RemoteServiceProxy) moduleInstaller.connection.service;
            String packageName = moduleInstaller.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            Bundle extras = ModuleInstaller.createBundle();
            ModuleCompletionCallback callback = new ModuleCompletionCallback(moduleInstaller, this.listener, this.sessionId, this.moduleName, this.resultCode);
            Parcel parcel = proxy.obtainParcel();
            parcel.writeString(packageName);
            int apiVersion = ApiVersion.VERSION;
            // The parcel carries, in order, the package name, a 1 before each Bundle, both Bundles
            // and the callback binder, and the receiving side reads it in that order.
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(callback);
            proxy.transact(parcel, 7);
        } catch (RemoteException e) {
            ModuleInstaller.LOGGER.error(e, "notifyModuleCompleted");
        }
    }
}
