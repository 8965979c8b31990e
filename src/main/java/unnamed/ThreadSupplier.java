package unnamed;

import android.os.HandlerThread;

import com.google.common.base.Supplier;
import java.util.concurrent.Semaphore;

/**
 * Builds a new object on every get(). Kinds 0 and 1 name a HandlerThread with count as a suffix,
 * while kind 2 and any other kind make a Semaphore with count permits.
 */
public final class ThreadSupplier implements Supplier {

    public final byte kind;
    public final int count;

    public ThreadSupplier(byte kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        int count = this.count;
        switch (kind) {
            case 0:
                return new HandlerThread(StringHelper.withSuffix(count, "ExoPlayer:MediaCodecAsyncAdapter:"));
            case 1:
                return new HandlerThread(StringHelper.withSuffix(count, "ExoPlayer:MediaCodecQueueingThread:"));
            case 2:
                return new Semaphore(count, false);
            default:
                return new Semaphore(count, false);
        }
    }
}
