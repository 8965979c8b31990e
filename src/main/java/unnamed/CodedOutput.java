/*
 * Declares the field-tagged binary encoder that subclasses implement against output. It has tagged
 * writes that take a field number and NoTag writes that emit only the value, for integers, fixed
 * widths, bools, strings, bytes and nested messages. Static helpers compute how many bytes a
 * varint needs before it is written. ENABLED copies RuntimeFeatures.ENABLED when the class loads.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedOutput {
    public static final boolean ENABLED = RuntimeFeatures.ENABLED;

    public OutputTarget output;

    // Number of bytes the value takes when encoded as a varint
    public static int varint32Size(int value) {
        // Each 7 significant bits cost one byte, and 9/64 approximates 1/7. So 0 gives 1
        // ((352-288)>>>6), 127 gives 1 (nlz 25: 127>>>6), 128 gives 2 (nlz 24: 136>>>6), and any
        // negative value gives 5 (nlz 0: 352>>>6).
        int weighted = Integer.numberOfLeadingZeros(value) * 9;
        return (352 - weighted) >>> 6;
    }

    public static int varint64Size(long value) {
        // Same estimate over 64 bits: 0 gives (640-576)>>>6 = 1, and any negative value gives
        // 640>>>6 = 10.
        int weighted = Long.numberOfLeadingZeros(value) * 9;
        return (640 - weighted) >>> 6;
    }

    /**
     * Size of an int32 field value: a negative value is sign-extended to 10 bytes.
     */
    public static int int32Size(int value) {
        return value >= 0 ? varint32Size(value) : 10;
    }

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeSFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteData value) throws IOException;

    public abstract void writeBytesNoTag(ByteData value) throws IOException;

    public abstract void writeByteArrayNoTag(byte[] value, int length) throws IOException;

    public abstract void writeMessageNoTag(final SerializableMessage value) throws IOException;

    public abstract void writeRawByte(final byte value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeStringNoTag(final String value) throws IOException;

}
