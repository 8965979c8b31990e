package unnamed;

import android.os.IBinder;

/**
 * Binder proxy that hands the remote binder and its descriptor to its base class.
 */
public final class RemoteServiceClient extends BinderHandle implements RemoteServiceApi, IBillingOverride {

    /**
     * All binder handling lives in BinderHandle. This class only adds the RemoteServiceApi and IBillingOverride types.
     */
    public RemoteServiceClient(IBinder binder, String descriptor, byte stubFlag) {
        super(binder, descriptor, stubFlag);
    }

}
