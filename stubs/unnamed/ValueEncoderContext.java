// Stand-in for a renamed Firebase encoders internal that ProtobufEncoder names: the context a value
// converter writes its single value into, under the field ProtobufEncoder sets before each call.
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext {
    public final ProtobufEncoder encoder;
    public boolean encoded;
    public FieldName field;
    public boolean skipDefault;

    public ValueEncoderContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    /** Writes the value under the current field; a context takes one value only. */
    public final ValueEncoderContext add(Object value) throws IOException {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.encoded = true;
        this.encoder.encodeValue(this.field, value, this.skipDefault);
        return this;
    }
}
