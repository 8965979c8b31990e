/*
 * Holds a cancelled flag and one listener. setListener blocks while waiting is true, then swaps in
 * the new listener. If the signal is already cancelled, it calls onCancel after leaving the lock,
 * so the callback runs without this monitor.
 */
package unnamed;

public final class CancelSignal
{
    public boolean cancelled;
    public CancelListener listener;
    public boolean waiting;

    public final void setListener(final CancelListener listener) {
        cancelNow: {
            synchronized (this) {
                while (this.waiting) {
                    try {
                        this.wait();
                    }
                    catch (InterruptedException ex) {}
                }
                // Setting the same listener again does nothing, so that listener is not notified a
                // second time.
                if (this.listener != listener) {
                    this.listener = listener;
                    if (this.cancelled && listener != null) {
                        break cancelNow;
                    }
                }
                return;
            }
        }
        // notified outside the lock
        listener.onCancel();
    }
}
