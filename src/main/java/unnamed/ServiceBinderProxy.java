package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour; every argument is passed straight to BinderProxy.
 */
public final class ServiceBinderProxy extends BinderProxy
{
    public ServiceBinderProxy(IBinder binder, String string, byte by)
    {
        super(binder, string, by);
    }
}
