/*
 * Gives each thread its own starting value, chosen by kind, the first time get runs on that
 * thread. The kinds are a strict GMT date formatter in the US locale, a Random, a depth counter at
 * zero, a Long zero, and a ThreadState recorded in ThreadRegistry.STATES; any other kind falls
 * back to a Random.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ThreadLocalDefaults extends ThreadLocal {

    public final byte kind;

    public ThreadLocalDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        // Keeping SimpleDateFormat and Random per thread means no instance is shared, which
        // matters because SimpleDateFormat is not thread-safe.
        switch (kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as a day of 32 instead of
                // rolling them into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
            case 1:
                return new Random();
            case 2:
                RecursionDepthCounter counter = new RecursionDepthCounter();
                counter.depth = 0;
                return counter;
            case 3:
                return 0L;
            case 4:
                Thread currentThread = Thread.currentThread();
                ResourceColors.verifyThread(currentThread);
                ThreadState state = new ThreadState();
                state.active = false;
                state.value = null;
                // STATES is shared by all threads, so the put holds its lock; each ThreadState is
                // keyed by the thread whose first get created it.
                synchronized (ThreadRegistry.STATES) {
                    ThreadRegistry.STATES.put(currentThread, state);
                }
                return state;
            default:
                return new Random();
        }
    }
}
