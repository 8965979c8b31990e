// Stand-in for a renamed Firebase datatransport internal that the decompiled copies name; only the members they call.
package unnamed;

import java.util.Arrays;

/** An event's payload: its encoding's name and the encoded bytes. */
public final class PayloadData {
    public final String encoding;
    public final byte[] bytes;

    public PayloadData(String encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadData)) {
            return false;
        }
        PayloadData other = (PayloadData) obj;
        return this.encoding.equals(other.encoding) && Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public final int hashCode() {
        return (this.encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        return "EncodedPayload{encoding=" + this.encoding + ", bytes=[...]}";
    }
}
