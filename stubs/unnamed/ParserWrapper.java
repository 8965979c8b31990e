// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.InputStream;

/**
 * A parser for one message type, reading through ProtoParser.
 */
public final class ParserWrapper implements MessageParser {
    public final ProtoParser parser;

    public ParserWrapper(ProtoMessage defaultInstance) {
        this.parser = new ProtoParser(defaultInstance);
    }

    @Override
    public final ProtoMessage parseFrom(InputStream input, GlobalRegistry registry) throws InvalidProtocolBuffer2 {
        return parser.parseFrom(input, registry);
    }
}
