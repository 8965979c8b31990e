// Stand-in for a renamed kotlinx.coroutines internal that MainDispatcherLoader names: an
// asynchronous Handler on a looper, so posted blocks are not held behind sync barriers.
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

    public static Handler create(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
