/*
 * Immutable pair of a snapshot blob and its result, with value-style methods. equals compares both
 * fields by identity, while hashCode uses each field's own hashCode. The blob may be null, but
 * hashCode and toString call methods on the result.
 */
package unnamed;

public final class SnapshotPair {
    public final SnapshotBlob snapshotBlob;
    public final SnapshotResult snapshotResult;

    public SnapshotPair(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof SnapshotPair) && this.snapshotBlob == ((SnapshotPair) obj).snapshotBlob && this.snapshotResult == ((SnapshotPair) obj).snapshotResult);
    }

    @Override
    public final int hashCode() {
        // A null blob contributes 0, and the final multiply by 1 leaves the value unchanged.
        return ((((this.snapshotBlob == null ? 0 : this.snapshotBlob.hashCode()) ^ 1000003) * 1000003) ^ this.snapshotResult.hashCode()) * 1;
    }

    @Override
    public final String toString() {
        return "SnapshotBlobAndResult{snapshotBlob=" + String.valueOf(this.snapshotBlob) + ", snapshotResult=" + this.snapshotResult.toString() + "}";
    }
}
