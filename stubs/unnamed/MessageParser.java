// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.InputStream;

public interface MessageParser {
    ProtoMessage parseFrom(InputStream input, GlobalRegistry registry) throws InvalidProtocolBuffer2;
}
