// Stand-in for a renamed RxJava internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Puts a subscription in its slot once (see DisposalState.setOnce).
 */
public final class DisposableSlots {
    public static boolean attach(AtomicReference slot, Disposable disposable) {
        return DisposalState.setOnce(slot, disposable);
    }
}
