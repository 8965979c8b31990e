/*
 * Wraps a binder, instance ID and mode byte through BinderHandle.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderHandle {

    public BinderSession(IBinder binder, String instanceId, byte mode) {
        super(binder, instanceId, mode);
    }
}
