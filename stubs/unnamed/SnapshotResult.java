// Stand-in for a renamed Play/Firebase internal that SnapshotPair names: the outcome of taking a
// snapshot (its status code and message).
package unnamed;

public final class SnapshotResult {
    public final int status;
    public final String message;

    public SnapshotResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "SnapshotResult{status=" + this.status + ", message=" + this.message + "}";
    }
}
