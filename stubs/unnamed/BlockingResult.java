// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Lets a caller wait a bounded time for the answer a measurement call sends back. */
public class BlockingResult extends Binder implements EventCallback {
    private final CountDownLatch latch = new CountDownLatch(1);
    private Bundle result;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void setResult(Bundle result) {
        synchronized (this) {
            this.result = result;
        }
        this.latch.countDown();
    }

    /** The answer, or null when none came within the time. */
    public Bundle await(long timeoutMillis) {
        try {
            this.latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            return this.result;
        }
    }

    /** The value under "r" as the given type; null when absent or of another type. */
    public static Object castTo(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        try {
            return type.cast(value);
        } catch (ClassCastException e) {
            Log.w("AM", "Unexpected object type. Expected, Received: " + type.getCanonicalName() + ", " + value.getClass().getCanonicalName(), e);
            throw e;
        }
    }
}
