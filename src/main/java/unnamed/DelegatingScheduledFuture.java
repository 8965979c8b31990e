/*
 * Ties a result holder to a task started on a scheduler, forwarding delay and ordering queries to
 * the scheduled future and cancelling that future once the result completes.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends ResultSink implements ScheduledFuture {

  public final ScheduledFuture delegate;

  public DelegatingScheduledFuture(TaskScheduler attachedTask) {
    // The wrapper handed to start holds a reference to this object, so the scheduled task can
    // reach it.
    this.delegate = attachedTask.start(new TaggedWrapper(this, (byte) 17));
  }

  @Override
  public long getDelay(TimeUnit unit) {
    return this.delegate.getDelay(unit);
  }

  @Override
  public int compareTo(Object other) {
    return this.delegate.compareTo((Delayed) other);
  }

  @Override
  public final void onDone() {
    boolean mayInterrupt = false;
    Object obj = this.value;
    // Interruption is allowed only when the stored value is an Outcome flagged as successful; any
    // other value cancels without interrupting.
    if ((obj instanceof Outcome) && ((Outcome) obj).success) {
      mayInterrupt = true;
    }
    this.delegate.cancel(mayInterrupt);
  }
}
