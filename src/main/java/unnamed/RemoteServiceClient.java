package unnamed;

import android.os.IBinder;

/**
 * Binder proxy that hands the remote binder and its descriptor to its base class.
 */
public final class RemoteServiceClient extends BinderHandle implements RemoteServiceApi {

    /**
     * All binder handling lives in BinderHandle. This class only adds the RemoteServiceApi type.
     */
    public RemoteServiceClient(IBinder binder, String descriptor, byte stubFlag) {
        super(binder, descriptor, stubFlag);
    }

}
