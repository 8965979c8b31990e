package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * A bandwidth estimate: the last network type seen (lastSignal), the estimate in bits per second
 * (currentType, reset to the type's initial value on a change), bytes pending since the last
 * sample, and the last value reported.
 */
public final class NetworkState {
    public final Context context;
    public final Object clock = SystemClock.class;
    public final TrafficTracker tracker = new TrafficTracker();
    public int lastSignal;
    public boolean forced;
    public String countryIso;
    public long currentType = 1_000_000L;
    public int sampleCount;
    public long lastElapsed;
    public long pendingBytes;
    public long pendingRx;
    public long pendingTx;
    public long lastReported = -1L;

    public NetworkState(Context context) {
        this.context = context;
    }

    /** The initial bitrate estimate for a network type (NetworkTypeMonitor's codes). */
    public final long toNetworkType(int networkType) {
        switch (networkType) {
            case 2:
                return 6_200_000L;
            case 3:
                return 94_000L;
            case 4:
                return 665_000L;
            case 5:
                return 3_300_000L;
            case 7:
                return 10_000_000L;
            case 9:
                return 8_300_000L;
            case 10:
                return 4_400_000L;
            default:
                return 1_000_000L;
        }
    }

    /** Records a sample of bytes over elapsedMs with the estimate; an empty repeat is dropped. */
    public final void report(long bytes, long bitrate, int elapsedMs) {
        if (elapsedMs == 0 && bytes == 0L && bitrate == lastReported) {
            return;
        }
        lastReported = bitrate;
    }
}
