// Stand-in for a renamed Play services measurement internal that the decompiled copies name; only the members they call.
package unnamed;

/** Receives the upload batches the measurement service hands back. */
public interface UploadBatchesListener {
    void deliverUploadBatches(UploadBatchList batches);
}
