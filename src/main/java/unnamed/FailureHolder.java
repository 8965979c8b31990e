/*
 * Holds a Throwable in a final field; the constructor calls getClass on it, so a null failure
 * throws NullPointerException at construction.
 */
package unnamed;

public final class FailureHolder {
    public final Throwable failure;

    static {
        new FailureHolder(
                new TaggedError(
                        "Failure occurred while trying to finish a future." ,
                        (byte) 1
                )
        );
    }

    public FailureHolder(Throwable failure) {
        boolean traceEnabled = ResultSink.traceEnabled;
        failure.getClass();
        this.failure = failure;
    }
}
