// Stand-in for a renamed Play-measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * One filter's evaluation: kind 0 for an EventFilter, otherwise a PropertyFilter; each result
 * part is null when the filter gave none.
 */
public final class EvaluationResult {
    public final int kind;
    public final Object filter;
    public Boolean present;
    public Boolean value;
    public Long firstTimestamp;
    public Long lastTimestamp;

    public EvaluationResult(int kind, Object filter) {
        this.kind = kind;
        this.filter = filter;
    }
}
