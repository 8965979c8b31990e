/*
 * Client-side binder proxy for the IBundleReceiver interface. onBundle writes the Bundle into a
 * fresh parcel, sends it as transaction code 1 and recycles the parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderHandle implements BundleReceiver {
    public BundleReceiverProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte) 4);
    }

    @Override 
    public final void onBundle(Bundle data) {
        Parcel p = createParcel();
        ParcelUtil.writeBundle(p, data);
        transactAndRecycle(p, 1);
    }
}
