/*
 * Runnable base that carries a timeout and a repeating flag, both set at construction and open to
 * change afterwards.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
    public long timeout;

    public boolean repeating;

    public TimedRunnable(long timeout, boolean repeating) {
        this.timeout = timeout;
        this.repeating = repeating;
    }
}
