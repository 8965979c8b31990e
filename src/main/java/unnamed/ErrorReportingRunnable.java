/*
 * Runs a task and passes any Exception it throws to the TaskResult held as a TaggedWrapper's
 * target. The byte mode decides whether the exception is also rethrown, or whether a normal return
 * is reported as completion.
 */
package unnamed;

public final class ErrorReportingRunnable implements Runnable {
  public final TaggedWrapper sink;
  public final Runnable task;
  public final byte mode;

  public ErrorReportingRunnable(Runnable runnable, TaggedWrapper wrapper, byte mode) {
    this.mode = mode;
    task = runnable;
    sink = wrapper;
  }

  // mode 0 reports and rethrows, mode 1 only reports, any other mode completes the result
  @Override
  public void run() {
    // Only Exception is caught, so an Error from the task leaves run() in every mode without
    // reaching the result.
    switch (mode) {
      case 0:
        try {
          task.run();
          return;
        } catch (Exception exception) {
          ((TaskResult) sink.target).fail(exception);
          throw exception;
        }
      case 1:
        try {
          task.run();
        } catch (Exception exception) {
          ((TaskResult) sink.target).fail(exception);
        }
        return;
      default:
        ResultSink sink = (TaskResult) this.sink.target;
        try {
          task.run();
          // Completion with null is reported only after the task returns without throwing.
          sink.complete(null);
          return;
        } catch (Exception ex) {
          sink.fail(ex);
          return;
        }
    }
  }
}
