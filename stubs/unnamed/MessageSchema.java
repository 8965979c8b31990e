// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void mergeFrom(Object message, ReaderContext reader, GlobalRegistry registry) throws IOException;

    void makeImmutable(Object message);
}
