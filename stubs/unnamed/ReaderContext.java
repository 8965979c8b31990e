// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/**
 * Walks a message's fields over a CodedInput: tag holds the current field's tag.
 */
public final class ReaderContext {
    public final CodedInput source;
    public int tag;

    public ReaderContext(CodedInput input) {
        this.source = input;
        input.reader = this;
        input.context = this;
    }

    /**
     * The next field's number, or Integer.MAX_VALUE at the end of the input.
     */
    public final int nextTag() throws IOException {
        tag = source.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    public final void expectWireType(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            throw InvalidProtocolException.invalidWireType();
        }
    }

    public final ByteString2 readBytes() throws IOException {
        expectWireType(2);
        int size = (int) source.readVarint64();
        return new LiteralBytes(source.readRawBytes(size));
    }
}
