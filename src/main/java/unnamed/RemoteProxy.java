/*
 * Client-side Binder proxy that sends two requests to a remote service. Each method writes two
 * binders, a string and an int into a fresh parcel, transacts with its code (2 or 3), and wraps
 * the binder from the reply as a ProxyResult. The two requests differ only in the transaction
 * code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy extends BinderHandle {
    public RemoteProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    public final ProxyResult requestPrimary(BinderHelper barcodeDetectorCreator, String dexPath, int optimizedDirectory, BinderHelper classLoader) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, barcodeDetectorCreator);
        data.writeString(dexPath);
        data.writeInt(optimizedDirectory);
        ParcelUtil.writeBinder(data, classLoader);
        // The reply is recycled once its binder is read, so it must not be used after the method
        // returns.
        Parcel reply = transact(data, 2);
        ProxyResult result = BinderHelper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ProxyResult requestSecondary(BinderHelper barcodeDetectorCreator, String dexPath, int optimizedDirectory, BinderHelper classLoader) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeBinder(data, barcodeDetectorCreator);
        data.writeString(dexPath);
        data.writeInt(optimizedDirectory);
        ParcelUtil.writeBinder(data, classLoader);
        Parcel reply = transact(data, 3);
        ProxyResult result = BinderHelper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
