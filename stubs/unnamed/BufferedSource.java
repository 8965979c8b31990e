// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/** A growable in-memory byte buffer: bytes are written at the end and read or skipped from the front. */
public class BufferedSource {
    public byte[] data = new byte[0];
    public int start;
    public int end;

    public long size() {
        return this.end - this.start;
    }

    public void writeByteArray(byte[] bytes) {
        if (this.end + bytes.length > this.data.length) {
            byte[] grown = new byte[Math.max(this.end - this.start + bytes.length, this.data.length * 2)];
            System.arraycopy(this.data, this.start, grown, 0, this.end - this.start);
            this.end -= this.start;
            this.start = 0;
            this.data = grown;
        }
        System.arraycopy(bytes, 0, this.data, this.end, bytes.length);
        this.end += bytes.length;
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount > size()) {
            throw new EOFException();
        }
        byte[] out = Arrays.copyOfRange(this.data, this.start, this.start + (int) byteCount);
        this.start += (int) byteCount;
        return out;
    }

    public void skip(long byteCount) throws EOFException {
        if (byteCount > size()) {
            throw new EOFException();
        }
        this.start += (int) byteCount;
    }
}
