// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where future results go; traceEnabled says whether their stack traces are kept. */
public final class ResultSink {
    public static final boolean traceEnabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
