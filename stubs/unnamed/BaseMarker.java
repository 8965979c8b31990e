// Stand-in for a renamed Firebase encoders internal (the Encoder interface) that the decompiled
// copies name: encodes a value into a context.
package unnamed;

import java.io.IOException;

public interface BaseMarker {
    void encode(Object value, Object context) throws IOException;
}
