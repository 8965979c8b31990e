/*
 * Value object of five final fields: an extraction status, a file path, an offset, remaining bytes
 * and a previous chunk number. equals compares all five fields, with a null-tolerant path, and
 * hashCode mixes the same five fields, so equal instances hash alike.
 */
package unnamed;

public final class SliceCheckpoint {
    public final long fileOffset;
    public final String filePath;
    public final int fileExtractionStatus;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips every check and returns true.
        if (obj != this) {
            if (!(obj instanceof SliceCheckpoint)) {
                return false;
            }
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
            if (this.fileExtractionStatus != sliceCheckpoint.fileExtractionStatus) {
                return false;
            }
            String str = sliceCheckpoint.filePath;
            String str2 = this.filePath;
            // Two null paths count as equal; a null path and a non-null path differ.
            if (str2 == null ? str != null : !str2.equals(str)) {
                return false;
            }
            if (this.fileOffset != sliceCheckpoint.fileOffset || this.remainingBytes != sliceCheckpoint.remainingBytes || this.previousChunk != sliceCheckpoint.previousChunk) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.filePath;
        // A null path hashes to 0.
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.remainingBytes;
        long j2 = this.fileOffset;
        // Fields are folded in the order status, path, offset, remainingBytes, previousChunk, with
        // each step using XOR and a multiply by 1000003. Longs are reduced to an int by XOR of
        // their high and low halves; for example, 0x100000002 becomes 3.
        return ((((((hashCode ^ ((this.fileExtractionStatus ^ 1000003) * 1000003)) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SliceCheckpoint{fileExtractionStatus=");
        sb.append(this.fileExtractionStatus);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", fileOffset=");
        sb.append(this.fileOffset);
        sb.append(", remainingBytes=");
        sb.append(this.remainingBytes);
        sb.append(", previousChunk=");
        // Appends previousChunk and the closing brace.
        return ViewStringUtils.appendIntAndString(sb, this.previousChunk, "}");
    }
}
