// Stand-in for a renamed protobuf-lite internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/**
 * Writes one field of a given wire type with its tag.
 */
public final class FieldWriter {
    public static final int FLAGS = 0;

    public static void writeField(CodedOutput output, FieldType type, int number, Object value) throws IOException {
        switch (type) {
            case DOUBLE:
                output.writeFixed64(number, Double.doubleToRawLongBits((Double) value));
                return;
            case FLOAT:
                output.writeFixed32(number, Float.floatToRawIntBits((Float) value));
                return;
            case INT64:
            case UINT64:
                output.writeInt64(number, (Long) value);
                return;
            case INT32:
                output.writeInt32(number, (Integer) value);
                return;
            case FIXED64:
            case SFIXED64:
                output.writeFixed64(number, (Long) value);
                return;
            case FIXED32:
                output.writeFixed32(number, (Integer) value);
                return;
            case SFIXED32:
                output.writeSFixed32(number, (Integer) value);
                return;
            case BOOL:
                output.writeBool(number, (Boolean) value);
                return;
            case STRING:
                if (value instanceof ByteData) {
                    output.writeBytes(number, (ByteData) value);
                } else {
                    output.writeString(number, (String) value);
                }
                return;
            case BYTES:
                if (value instanceof ByteData) {
                    output.writeBytes(number, (ByteData) value);
                } else {
                    byte[] bytes = (byte[]) value;
                    output.writeUInt32NoTag((number << 3) | 2);
                    output.writeByteArrayNoTag(bytes, bytes.length);
                }
                return;
            case MESSAGE:
                output.writeUInt32NoTag((number << 3) | 2);
                output.writeMessageNoTag((SerializableMessage) value);
                return;
            case UINT32:
                output.writeUInt32(number, (Integer) value);
                return;
            case ENUM:
                output.writeInt32(number, value instanceof NumberedEnum ? ((NumberedEnum) value).getNumber() : (Integer) value);
                return;
            case SINT32: {
                int n = (Integer) value;
                output.writeUInt32(number, (n << 1) ^ (n >> 31));
                return;
            }
            case SINT64: {
                long n = (Long) value;
                output.writeInt64(number, (n << 1) ^ (n >> 63));
                return;
            }
            // A GROUP field ends up here and throws, whereas protobuf-lite's own field writer
            // writes a group as a start-group tag, the message, then an end-group tag.
            default:
                throw new UnsupportedOperationException("Group fields are not written here");
        }
    }
}
