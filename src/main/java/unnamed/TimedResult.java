/*
 * BaseResult that also carries a code, a long timestamp, a label and a detail string, all fixed at
 * construction.
 */
package unnamed;

public final class TimedResult extends BaseResult {
    public final int code;
    public final long timestamp;
    public final String label;
    public final String detail;

    public TimedResult(int status, String message, int code, long timestamp, String label, String detail) {
        super(status, message);
        this.code = code;
        this.timestamp = timestamp;
        this.label = label;
        this.detail = detail;
    }
}
