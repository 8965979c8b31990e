/*
 * Sizes and writes one key/value entry in the protobuf wire format. The DataHolder built in the
 * constructor keeps the key type as primary and the value type as secondary, and both static
 * methods read them back from any holder passed in. computeSize adds tag size plus payload size
 * for key and value from each FieldType ordinal, and writeTo emits the two fields through
 * FieldWriter, so the two must agree on the size of every type.
 */
package unnamed;

import java.io.IOException;

/**
 * Sizes and writes a key/value entry, with the key as field 1 and the value as field 2.
 */
public final class MapEntryCodec {

    /**
     * Holds key type, value type and default value in a DataHolder of kind 20.
     */
    public final DataHolder entry;

    /**
     * @param keyType the type of the key
     * @param valueType the type of the value
     * @param defaultValue the default value of the entry
     */
    public MapEntryCodec(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.entry =
                new DataHolder(keyType, valueType, defaultValue, (byte) 20, false);
    }

    public static int computeSize(DataHolder holder, Object key, Object value) {
        FieldType primary = (FieldType) holder.primary;
        FieldType secondary = (FieldType) holder.secondary;
        int unusedFlags = FieldWriter.FLAGS;

        // tag of field 1 with wire type 0
        int keyTagSize = CodedOutput.varint32Size(8);
        FieldType group = FieldType.GROUP;
        // A group is framed by a start tag and an end tag, so its tag size counts twice.
        if (primary == group) {
            keyTagSize += keyTagSize;
        }
        ValueKind unusedKind = ValueKind.INT;

        int keySize;
        int length;
        // Ordinals 0, 5 and 15 take a fixed 8 bytes and 1, 6 and 14 a fixed 4; the rest depend on
        // the key's value.
        switch (primary.ordinal()) {
            case 0:
            case 5:
            case 15:
                keySize = 8;
                break;
            case 1:
            case 6:
            case 14:
                keySize = 4;
                break;
            case 2:
            case 3:
                // A varint spends one byte per 7 bits, so e.g. 300 takes 2 bytes.
                keySize = CodedOutput.varint64Size((Long) key);
                break;
            case 4:
                keySize = CodedOutput.int32Size(((Integer) key).intValue());
                break;
            case 7:
                keySize = 1;
                break;
            case 8:
                // Length-delimited text: varint length plus the UTF-8 bytes, e.g. 200 bytes cost 2
                // + 200 = 202.
                length = key instanceof ByteSequence
                        ? ((ByteSequence) key).size()
                        : Utf8Encoder.encodedLength((String) key);
                keySize = length + CodedOutput.varint32Size(length);
                break;
            case 9:
                // This case adds no length prefix; for GROUP the closing tag is already counted in
                // the doubled tag size.
                keySize = ((BaseMessage) key).getSerializedSize();
                break;
            case 10:
                // A nested message costs its length prefix plus its serialized body.
                length = ((BaseMessage) key).getSerializedSize();
                keySize = length + CodedOutput.varint32Size(length);
                break;
            case 11:
                length = key instanceof ByteSequence
                        ? ((ByteSequence) key).size()
                        : ((byte[]) key).length;
                keySize = length + CodedOutput.varint32Size(length);
                break;
            case 12:
                keySize = CodedOutput.varint32Size((Integer) key);
                break;
            case 13:
                // Accepts either a NumberedEnum or its raw int number.
                keySize = key instanceof NumberedEnum
                        ? CodedOutput.int32Size(((NumberedEnum) key).getNumber())
                        : CodedOutput.int32Size(((Integer) key).intValue());
                break;
            case 16: {
                // zig-zag encoded int
                int intValue = (Integer) key;
                // Zig-zag maps 0, -1, 1, -2 to 0, 1, 2, 3 so small negatives stay short; -1 gives
                // (-1 >> 31) ^ (-2) = -1 ^ -2 = 1, one byte.
                keySize = CodedOutput.varint32Size((intValue >> 31) ^ (intValue + intValue));
                break;
            }
            case 17: {
                // zig-zag encoded long
                long longValue = (Long) key;
                // The same zig-zag mapping on 64 bits, shifting by 63.
                keySize = CodedOutput.varint64Size((longValue >> 63) ^ (longValue + longValue));
                break;
            }
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }
        int keyTotal = keySize + keyTagSize;

        // tag of field 2 with wire type 0
        int valueTagSize = CodedOutput.varint32Size(16);
        if (secondary == group) {
            valueTagSize += valueTagSize;
        }

        int valueSize;
        // Same table as for the key, applied to the value type and value object.
        switch (secondary.ordinal()) {
            case 0:
            case 5:
            case 15:
                valueSize = 8;
                break;
            case 1:
            case 6:
            case 14:
                valueSize = 4;
                break;
            case 2:
            case 3:
                valueSize = CodedOutput.varint64Size((Long) value);
                break;
            case 4:
                valueSize = CodedOutput.int32Size(((Integer) value).intValue());
                break;
            case 7:
                valueSize = 1;
                break;
            case 8:
                length = value instanceof ByteSequence
                        ? ((ByteSequence) value).size()
                        : Utf8Encoder.encodedLength((String) value);
                valueSize = CodedOutput.varint32Size(length) + length;
                break;
            case 9:
                valueSize = ((BaseMessage) value).getSerializedSize();
                break;
            case 10:
                length = ((BaseMessage) value).getSerializedSize();
                valueSize = CodedOutput.varint32Size(length) + length;
                break;
            case 11:
                length = value instanceof ByteSequence
                        ? ((ByteSequence) value).size()
                        : ((byte[]) value).length;
                valueSize = CodedOutput.varint32Size(length) + length;
                break;
            case 12:
                valueSize = CodedOutput.varint32Size((Integer) value);
                break;
            case 13:
                valueSize = value instanceof NumberedEnum
                        ? CodedOutput.int32Size(((NumberedEnum) value).getNumber())
                        : CodedOutput.int32Size(((Integer) value).intValue());
                break;
            case 16: {
                // zig-zag encoded int
                int intValue = (Integer) value;
                valueSize = CodedOutput.varint32Size((intValue >> 31) ^ (intValue + intValue));
                break;
            }
            case 17: {
                // zig-zag encoded long
                long longValue = (Long) value;
                valueSize = CodedOutput.varint64Size((longValue >> 63) ^ (longValue + longValue));
                break;
            }
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }

        // E.g. an ordinal-4 key of 1 and an ordinal-8 value "ab": (1 + 1) + (1 + 1 + 2) = 6 bytes.
        return valueSize + valueTagSize + keyTotal;
    }

    /**
     * Key goes out as field 1, then value as field 2; no enclosing tag or length is written here.
     */
    public static void writeTo(CodedOutput output, DataHolder holder, Object key, Object value)
            throws IOException {
        FieldWriter.writeField(output, (FieldType) holder.primary, 1, key);
        FieldWriter.writeField(output, (FieldType) holder.secondary, 2, value);
    }
}
