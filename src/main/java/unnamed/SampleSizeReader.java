/*
 * Reads a table of per-sample sizes, stored with a variable field width, from a LeafNode's buffer.
 * The constructor moves the buffer past its first 12 bytes and reads the field size and the sample
 * count. Each readNextSize call then consumes the next entry, so calls must be made in order and
 * they share the buffer position.
 */
package unnamed;

public final class SampleSizeReader
        implements SampleSizeSource
{
    public final int fieldSize;
    public int nibbleIndex;
    public final ByteArrayBuffer buffer;
    public final int sampleCount;
    public short cachedNibble;

    public SampleSizeReader(LeafNode leaf)
    {
        this.buffer = leaf.data;
        this.buffer.setPosition(12);
        // Only the low 8 bits of this int give the field width: 8 and 16 read whole bytes or
        // shorts, and any other value reads 4-bit entries.
        this.fieldSize = this.buffer.readInt() & 255;
        this.sampleCount = this.buffer.readInt();
    }

    @Override
    public final int getFixedSampleSize()
    {
        // -1 tells callers that there is no single size, so every size must come from
        // readNextSize.
        return -1;
    }

    @Override
    public final int getSampleCount()
    {
        return this.sampleCount;
    }

    @Override
    public final int readNextSize()
    {
        final ByteArrayBuffer buffer = this.buffer;
        final int fieldSize = this.fieldSize;
        if(fieldSize == 8)
        {
            return buffer.readUnsignedByte();
        }
        if(fieldSize == 16)
        {
            return buffer.readUnsignedShort();
        }
        // 4-bit sizes: two per byte, high nibble first
        if(this.nibbleIndex++ % 2 == 0)
        {
            // Even-numbered calls read a fresh byte and keep it; for example, byte 0xA3 yields 10,
            // and the next call yields 3 from cachedNibble without reading the buffer.
            int value = buffer.readUnsignedByte();
            this.cachedNibble = (short) value;
            return (value & 0xf0) >> 4;
        }
        return this.cachedNibble & 0xf;
    }
}
