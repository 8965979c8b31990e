/*
 * Reads an image stream as a small state machine over top-level boxes. Each read call parses box
 * headers and skips every box whose type differs from one constant. At the first match it
 * publishes a single track with an image/heic format, whose metadata records where that box and
 * its payload lie. It then hands the payload to a BoxParser through an AtomReader anchored at the
 * payload start. seek(0) restarts the scan, while other seeks are passed to the parser once it is
 * running.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class HeicExtractor implements MediaExtractor {
    public ExtractorOutput output;
    public BoxParser parser;
    public AtomReader reader;
    public SeekInput input;
    /**
     * Input position just past the matching box's header, or -1 before one is found; parser
     * positions are relative to it.
     */
    public long boxStart;
    /**
     * Full size of the current box including its header, taken from the 32-bit field or from the
     * 64-bit extension.
     */
    public long atomSize;
    public int boxType;
    /**
     * 0 reads a header, 1 skips a box, 2 probes the parser, 3 delegates reads to it, and 4 means
     * finished.
     */
    public byte state;
    /**
     * 16 bytes: 8 for the compact header plus 8 for an extended size.
     */
    public final ByteArrayBuffer scratch;
    /**
     * Header bytes read for the current box: 0 before a header, 8 or 16 after one. A nonzero value
     * stops state 0 from reading the header again.
     */
    public int headerSize;

    public HeicExtractor() {
        this.state = 0;
        this.scratch = new ByteArrayBuffer(16);
        this.boxStart = -1;
    }

    @Override
    public boolean sniff(SeekInput seekInput) {
        return UiUtils.sniffHeic(seekInput, true);
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Seeking to the start drops the parser and all progress, so the next read scans boxes
        // from the beginning.
        if (position == 0) {
            this.state = 0;
            this.headerSize = 0;
            this.boxStart = -1;
            if (this.parser != null) {
                this.parser = null;
                return;
            }
            return;
        }
        // Other positions matter only once the parser runs; in earlier states they are ignored.
        if (this.state == 3) {
            Preconditions.checkNotNull(this.parser).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (this.parser != null) {
            this.parser.getClass();
            this.parser = null;
        }
    }

    @Override
    public int read(SeekInput seekInput, ExtractorParams positionHolder) throws MalformedDataException {
        while (true) {
            switch (this.state) {
                case 0:
                    if (this.headerSize == 0) {
                        // If no header can be read, the tracks are ended with an unseekable map,
                        // and state 4 makes every later read return -1.
                        if (!seekInput.readFully(this.scratch.data, 0, 8, true)) {
                            Preconditions.checkNotNull(this.output).endTracks();
                            this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
                            this.state = 4;
                            return -1;
                        }
                        this.headerSize = 8;
                        this.scratch.setPosition(0);
                        this.atomSize = this.scratch.readUnsignedInt();
                        this.boxType = this.scratch.readInt();
                    }
                    // A size of 1 means a 64-bit size follows the header.
                    if (this.atomSize == 1) {
                        // The two header reads leave the scratch position at 8, so readLong takes
                        // exactly the bytes just placed at offset 8.
                        seekInput.readFully(this.scratch.data, 8, 8);
                        this.headerSize += 8;
                        this.atomSize = this.scratch.readLong();
                    }
                    // Any other box type is skipped in full in state 1.
                    if (this.boxType != 1836086884) {
                        this.state = 1;
                        break;
                    } else {
                        // Example: a box starting at 100 with an 8-byte header and size 1000 gives
                        // boxStart 108, and the segment records 100, 108 and a payload length of
                        // 992.
                        this.boxStart = seekInput.getPosition();
                        HeicSegment heicSegment = new HeicSegment(0, this.boxStart - this.headerSize, -9223372036854775807L, this.boxStart, this.atomSize - this.headerSize);
                        TrackOutput trackOutput = Preconditions.checkNotNull(this.output).track(1024, 4);
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.mimeType = StringUtils.mimeType("image/heic");
                        formatBuilder.metadata = new MetadataHolder(new MetadataEntry[]{heicSegment});
                        trackOutput.format(new FormatInfo(formatBuilder));
                        this.state = 2;
                        break;
                    }
                case 1:
                    seekInput.skipFully((int) (this.atomSize - this.headerSize));
                    // Clearing headerSize makes state 0 read a new header for the next box.
                    this.headerSize = 0;
                    this.state = 0;
                    break;
                case 2:
                    if (this.parser == null) {
                        this.parser = new BoxParser(8, Endianness.BIG);
                    }
                    // Positions the parser works with are relative to boxStart, as the adjustment
                    // in state 3 shows.
                    this.reader = new AtomReader(seekInput, this.boxStart);
                    // If the parser rejects the payload, the extractor ends its tracks and
                    // finishes instead of throwing.
                    if (this.parser.probe(this.reader)) {
                        this.parser.init(new BoxSeekMap(this.boxStart, Preconditions.checkNotNull(this.output)));
                        this.state = 3;
                        break;
                    } else {
                        Preconditions.checkNotNull(this.output).endTracks();
                        this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
                        this.state = 4;
                        break;
                    }
                case 3:
                    // The reader is rebuilt when a different input object arrives, because it
                    // wraps the input it was created with.
                    if (this.reader == null || seekInput != this.input) {
                        this.input = seekInput;
                        this.reader = new AtomReader(seekInput, this.boxStart);
                    }
                    int result = Preconditions.checkNotNull(this.parser).read(this.reader, positionHolder);
                    // Result 1 asks the caller to seek. The requested position is relative to the
                    // payload, so boxStart is added: with a payload at 108, a request for 40
                    // becomes 148.
                    if (result == 1) {
                        positionHolder.position += this.boxStart;
                    }
                    return result;
                case 4:
                    return -1;
                default:
                    // The assignments above only ever set states 0 to 4.
                    Assertions.fail();
                    return 0;
            }
        }
    }
}
