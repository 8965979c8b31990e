/*
 * Detects and reads a raw AC-4 audio stream by skipping any leading ID3 tags and then looking for
 * a run of well-formed frames. Once detected, each read call pulls up to 16384 bytes into a shared
 * buffer and hands them to one Ac4StreamReader, which owns parsing and timestamping. The
 * seenFirstSample flag makes the reader's time restart at zero on the first read after
 * construction or after every seek. The stream is declared unseekable, so a seek only resets
 * state.
 */
package unnamed;

public final class Ac4StreamExtractor
implements MediaExtractor {
    public final Ac4StreamReader reader;
    public final ByteArrayBuffer buffer;
    public boolean seenFirstSample;

    public Ac4StreamExtractor() {
        this.reader = new Ac4StreamReader(null, 0, "audio/ac4", (byte) 1);
        this.buffer = new ByteArrayBuffer(16384);
    }

    @Override
    public final boolean sniff(SeekInput input) {
        ByteArrayBuffer scratchBuffer = new ByteArrayBuffer(10);
        int startPos = 0;
        // skip leading ID3 tags
        while (true) {
            // Each ID3 header is 10 bytes: three sync bytes, three skipped bytes, and a four-byte
            // synch-safe body length.
            input.peekFully(scratchBuffer.data, 0, 10);
            scratchBuffer.setPosition(0);
            int syncBytes = scratchBuffer.readUnsignedInt24();
            if (syncBytes != 4801587) break;
            scratchBuffer.skipBytes(3);
            int tagLength = scratchBuffer.readSynchSafeInt();
            // The 10 header bytes are already peeked, so only the body length is advanced;
            // startPos counts both, e.g. a 500-byte body moves startPos by 510.
            startPos += tagLength + 10;
            input.advancePeekPosition(tagLength);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPos);
        int validSyncBytesCount = 0;
        int searchedBytes = startPos;
        while (true) {
            int headerSize = 7;
            input.peekFully(scratchBuffer.data, 0, 7);
            scratchBuffer.setPosition(0);
            int syncBytes = scratchBuffer.readUnsignedShort();
            // On a mismatch the scan restarts one byte later from the stream start and the run
            // count drops to zero, giving up once 8192 bytes past the tags are searched.
            if (syncBytes != 44096 && syncBytes != 44097) {
                input.resetPeekPosition();
                searchedBytes++;
                if (searchedBytes - startPos >= 8192) {
                    return false;
                }
                input.advancePeekPosition(searchedBytes);
                validSyncBytesCount = 0;
                continue;
            }
            if (++validSyncBytesCount >= 4) {
                return true;
            }
            byte[] currentAccessUnit = scratchBuffer.data;
            int frameSize;
            if (currentAccessUnit.length < 7) {
                frameSize = -1;
            } else {
                // With bytes 2–3 equal to 0x01 0x00 and the first sync word, frameSize is 256 plus
                // a 4-byte header, 260; the 0xFFFF escape instead reads a 24-bit size with a
                // 7-byte header.
                frameSize = (currentAccessUnit[2] & 255) << 8 | currentAccessUnit[3] & 255;
                if (frameSize == 0xFFFF) {
                    frameSize = (currentAccessUnit[4] & 255) << 16 | (currentAccessUnit[5] & 255) << 8 | currentAccessUnit[6] & 255;
                } else {
                    headerSize = 4;
                }
                if (syncBytes == 44097) {
                    headerSize += 2;
                }
                frameSize += headerSize;
            }
            if (frameSize == -1) {
                return false;
            }
            // Seven bytes were already peeked, so the skip to the next frame's sync word is
            // frameSize minus 7.
            input.advancePeekPosition(frameSize - 7);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        TrackIdSource idGenerator = new TrackIdSource(0, 1);
        this.reader.createTracks(output, idGenerator);
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final int read(SeekInput input, ExtractorParams seekPoint) throws LoadException, SourceReadException, StreamException, DataReadException, InputReadException, MediaReadException {
        ByteArrayBuffer byteArrayBuffer = this.buffer;
        int readLength = input.read(byteArrayBuffer.data, 0, 16384);
        if (readLength == -1) {
            return -1;
        }
        byteArrayBuffer.setPosition(0);
        byteArrayBuffer.setLimit(readLength);
        // The reader's clock is reset only on the first chunk after a start or seek, not on later
        // chunks.
        if (!this.seenFirstSample) {
            this.reader.timeUs = 0L;
            this.seenFirstSample = true;
        }
        this.reader.consume(byteArrayBuffer);
        // A return of 0 asks for another call; -1 above marks end of input.
        return 0;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.seenFirstSample = false;
        this.reader.reset();
    }

    @Override
    public final void release() {
    }
}
