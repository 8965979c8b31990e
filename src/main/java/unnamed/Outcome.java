/*
 * Immutable result holding a success flag and an optional failure, with shared false and true
 * instances that are null when ResultSink.useNullInstances is set.
 */
package unnamed;

public final class Outcome {

  public final boolean success;
  public final Throwable failure;

  public Outcome(boolean success, Throwable failure) {
    this.success = success;
    this.failure = failure;
  }

  public static Outcome falseInstance = ResultSink.useNullInstances ? null : new Outcome(false, null);
  public static Outcome trueInstance = ResultSink.useNullInstances ? null : new Outcome(true, null);
}
