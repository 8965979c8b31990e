package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour; every argument is passed straight to BinderHandle.
 */
public final class ServiceBinderProxy extends BinderHandle
{
    public ServiceBinderProxy(IBinder binder, String string, byte by)
    {
        super(binder, string, by);
    }
}
