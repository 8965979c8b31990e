// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.OutputStream;

/**
 * Where a CodedOutput's bytes go.
 */
public final class OutputTarget {
    public final OutputStream stream;

    public OutputTarget(OutputStream stream) {
        this.stream = stream;
    }
}
