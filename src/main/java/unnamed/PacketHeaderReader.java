/*
 * Holds parsing state for a TrackOutput: a scratch buffer built from HeaderBytes.START_CODE, a
 * header buffer built with 4, start and end flags, a state value and a byte count.
 */
package unnamed;

public final class PacketHeaderReader extends ObjectHolder2 {
    public final ByteArrayBuffer headerBuffer;
    public int state;
    public boolean seenStart;
    public boolean seenEnd;
    public int bytesRead;
    public final ByteArrayBuffer scratchBuffer;

    public PacketHeaderReader(TrackOutput output) {
        super(output);
        this.scratchBuffer = new ByteArrayBuffer(HeaderBytes.START_CODE);
        this.headerBuffer = new ByteArrayBuffer(4);
    }
}
