/*
 * Writes the per-sample encryption header for the current sample into a TrackOutput and tracks
 * which sample and repeat run it is on. writeBlock emits a one-byte signal, then the IV, and when
 * needed a subsample table, and returns the number of bytes written. The IV comes from
 * state.entryBuffer, or from the description's constant IV when its ivSize is 0. currentEntry
 * picks the description that governs the sample, getFlags derives the sample flags from it, and
 * advance steps index and the repeat counters. writeBlock writes nothing while active is false,
 * which is how reset leaves it.
 */
package unnamed;

public final class BlockEncoder {
    public final TrackOutput output;
    public final SampleState state;
    /**
     * Reused area for the subsample table that writeBlock builds or patches before output.
     */
    public final ByteArrayBuffer scratch;
    /**
     * One byte, reused as the signal byte of every writeBlock call.
     */
    public final ByteArrayBuffer headerBuffer;
    public final ByteArrayBuffer tempBuffer; // holds the constant IV when no per-sample IV is used
    public SampleIndex params;
    public SampleLookup lookup;
    public FormatInfo input;
    public FormatInfo fallback;
    /**
     * Current sample position, used to index params.flags, state.keyframes and
     * state.subsampleFlags.
     */
    public int index;
    /**
     * repeatIndex selects the run in state.repeatCounts and repeatCount counts samples within that
     * run; advance moves both.
     */
    public int repeatIndex;
    public int repeatCount;
    public int flagsCache;
    public boolean active;

    public BlockEncoder(
            TrackOutput output,
            SampleIndex params,
            SampleLookup lookup,
            FormatInfo trackFormat
    ) {
        this.output = output;
        this.params = params;
        this.lookup = lookup;
        this.input  = trackFormat;
        state       = new SampleState();
        scratch     = new ByteArrayBuffer();
        headerBuffer = new ByteArrayBuffer(1);
        tempBuffer  = new ByteArrayBuffer();

        // fallback is set only when this check passes, and a non-null fallback keeps the format
        // from being sent to output below.
        if (KeyedValues.isEncryptedFormat(trackFormat.drmInitData)) {
            fallback = trackFormat;
        }

        this.params = params;
        this.lookup = lookup;
        if (fallback == null) {
            output.format(this.input);
        }
        // Leaves active false, so currentEntry returns null and writeBlock writes nothing until
        // active is set.
        this.reset();
    }

    public final int writeBlock(int blockOffset, int blockSize) {
        SampleDescription desc = currentEntry();
        // With no applicable description nothing is written and the caller gets 0 bytes.
        if (desc == null) return 0;

        ByteArrayBuffer dataSource;
        int ivSize = desc.ivSize;
        if (ivSize != 0) {
            dataSource = state.entryBuffer;
        } else {
            byte[] constantIv = desc.iv;
            dataSource = tempBuffer;
            dataSource.writeBytes(constantIv, constantIv.length);
            ivSize = constantIv.length;
        }

        int sampleIndex = index;
        boolean hasSubsampleField =
                state.useSubsampleEncryption && state.subsampleFlags[sampleIndex];

        int vectorSize = hasSubsampleField ? 1 : 0;
        // With no subsample field and blockSize 0 there is no table, so only the signal byte and
        // IV go out and ivSize + 1 is returned.
        boolean hasPadding = vectorSize != 0 || blockSize != 0;

        // Signal byte: IV size, with the high bit set when subsample data follows.
        ByteArrayBuffer vectorBuffer = headerBuffer;
        vectorBuffer.data[0] = (byte) (ivSize | (hasPadding ? 128 : 0));
        vectorBuffer.setPosition(0);
        output.sampleData(vectorBuffer, 1, 1);
        output.sampleData(dataSource,   ivSize, 1);
        if (hasPadding) {
            byte[] bytes;
            int blockSize2;
            ByteArrayBuffer dataSource2;
            if (!hasSubsampleField) {
                // Builds a one-entry table: count 1 in bytes 0–1, blockSize's low byte as the
                // 16-bit field in bytes 2–3, and blockOffset big-endian in bytes 4–7. The return
                // value counts signal byte, IV and these 8 bytes.
                ByteArrayBuffer version = scratch;
                version.reserve(8);
                bytes = version.data;
                bytes[0] = 0;
                bytes[1] = 1;
                bytes[2] = 0;
                bytes[3] = (byte) (blockSize & 0xFF);
                bytes[4] = (byte) ((blockOffset >> 24) & 0xFF);
                bytes[5] = (byte) ((blockOffset >> 16) & 0xFF);
                bytes[6] = (byte) ((blockOffset >> 8) & 0xFF);
                bytes[7] = (byte) (blockOffset & 0xFF);
                blockSize2 = 8;
                output.sampleData(version, blockSize2, 1);
                return ivSize + 9;
            } else {
                dataSource2 = state.entryBuffer;
                // Reads the entry count and rewinds two bytes so the copied table still starts
                // with it; each entry is 6 bytes, so 3 entries give 3*6+2 = 20 bytes.
                int subsampleCount = dataSource2.readUnsignedShort();
                dataSource2.skipBytes(-2);
                blockSize2 = subsampleCount * 6 + 2;
                ByteArrayBuffer byteArrayBuffer;
                if (blockSize != 0) {
                    byteArrayBuffer = scratch;
                    byteArrayBuffer.reserve(blockSize2);
                    bytes = byteArrayBuffer.data;
                    dataSource2.readBytes(bytes, 0, blockSize2);

                    // Adds blockSize to the first entry's 16-bit field, e.g. 10 + 5 = 15, in the
                    // scratch copy, leaving entryBuffer's bytes unchanged.
                    int clearBytes = (((bytes[2] & 255) << 8) | (bytes[3] & 255)) + blockSize;
                    bytes[2] = (byte) ((clearBytes >> 8) & 0xFF);
                    bytes[3] = (byte) (clearBytes & 0xFF);
                } else {
                    byteArrayBuffer = dataSource2;
                }
                output.sampleData(byteArrayBuffer, blockSize2, 1);
                // Signal byte plus IV plus table, e.g. 8 + 1 + 20 = 29.
                ivSize += 1 + blockSize2;
                return ivSize;
            }
        } else {
            return ivSize + 1;
        }
    }
    public final int getFlags() {
        int flags;
        // Inactive encoders take the stored flags; active ones use only the keyframe bit, 1.
        if (!active) {
            flags = params.flags[index];
        } else if (state.keyframes[index]) {
            flags = 1;
        } else {
            flags = 0;
        }
        // Mark the sample as encrypted when an encryption entry applies.
        if (currentEntry() != null) {
            // Sets bit 30 on top of the base flags, e.g. a keyframe's 1 becomes 1073741825.
            return 1073741824 | flags;
        }
        return flags;
    }
    public final SampleDescription currentEntry() {
        if (!active) return null;

        // The description index comes from state.lookup, not this.index, and an explicit
        // state.description overrides the track's table.
        int sampleIndex = state.lookup.index;
        SampleDescription entry = state.description;
        if (entry == null) {
            SampleDescription[] entries = params.trackFormat.sampleDescriptions;
            entry = entries == null ? null : entries[sampleIndex];
        }

        // Entries whose valid flag is false count as absent.
        return entry != null && entry.valid ? entry : null;
    }

    public final boolean advance() {
        // index moves even when inactive, keeping it in step with params.flags.
        ++index;
        if (!active) {
            return false;
        } else {
            ++repeatCount;
            int[] repeatFlags = state.repeatCounts;
            int iterationIndex = repeatIndex;
            // When the count reaches the run length, e.g. the third call with repeatCounts {3,
            // ...}, it moves to the next run, resets the count and returns false; otherwise it
            // returns true.
            if (repeatCount == repeatFlags[iterationIndex]) {
                repeatIndex = iterationIndex + 1;
                repeatCount = 0;
                return false;
            } else {
                return true;
            }
        }
    }

    public final void reset() {
        this.state.sampleCount = 0;
        this.state.timeUs = 0L;
        this.state.sawKeyframe = false;
        this.state.useSubsampleEncryption = false;
        this.state.pendingFlag = false;
        this.state.description = null;
        this.index = 0;
        this.repeatIndex = 0;
        this.repeatCount = 0;
        this.flagsCache = 0;
        this.active = false;
    }
}
