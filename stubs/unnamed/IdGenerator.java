// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.util.Base64;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Kind 1: each get() makes a new random period id (12 random bytes, URL-safe Base64). Kind 4: a
 * single background thread executor.
 */
public final class IdGenerator implements Supplier {
    public final byte kind;

    public IdGenerator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (this.kind == 4) {
            return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        }
        byte[] randomBytes = new byte[12];
        PeriodTracker.RANDOM.nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
