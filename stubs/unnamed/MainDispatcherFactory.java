// Stand-in for a renamed kotlinx.coroutines internal that MainDispatcherLoader names: the factory of
// the Android main dispatcher (a HandlerDispatcher on the main looper).
package unnamed;

import android.os.Looper;

public final class MainDispatcherFactory {

    public final HandlerDispatcher createDispatcher() {
        return new HandlerDispatcher(HandlerFactory.create(Looper.getMainLooper()), false);
    }
}
