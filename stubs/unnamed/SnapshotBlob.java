// Stand-in for a renamed Play/Firebase internal that SnapshotPair names: the stored bytes of a
// snapshot.
package unnamed;

public final class SnapshotBlob {
    public final byte[] data;

    public SnapshotBlob(byte[] data) {
        this.data = data;
    }
}
