// Stand-in for a renamed Firebase encoders internal that the decompiled copies name: the context
// ProtobufEncoder hands to encoders, adding fields by name.
package unnamed;

import java.io.IOException;

public interface ProtoWriter extends EncoderContext {
    @Override
    ProtoWriter add(FieldName field, Object value) throws IOException;

    ProtoWriter addInt(FieldName field, int value) throws IOException;

    ProtoWriter addLong(FieldName field, long value) throws IOException;
}
