/*
 * Keeps per-unit parsing state and turns it into sample metadata for a TrackOutput.
 * scanForNalHeader is fed successive chunks until it reaches its target byte, and it records
 * whether that byte's top two bits are zero. outputSample emits metadata from that state only when
 * nalType is 182, layerSensitive is true and started is set. It moves lastTimeUs forward for every
 * nalType but 179.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class NalUnitReader {
    public final TrackOutput output;
    public boolean searchingStart;
    public boolean started;
    public boolean nonReference;
    public int nalType;
    public long frameTimeUs;
    public long lastTimeUs;
    public int skipBytes;

    public NalUnitReader(TrackOutput trackOutput) {
        this.output = trackOutput;
    }

    public final void scanForNalHeader(byte[] data, int start, int limit) {
        if (this.searchingStart) {
            // skipBytes counts bytes already seen in earlier chunks, so the target stays one byte
            // past the first start: start 10 with limit 11 adds 1, and a next call with start 0
            // reads data[0].
            int offset = (start + 1) - this.skipBytes;
            if (offset < limit) {
                this.nonReference = ((data[offset] & 192) >> 6) == 0;
                this.searchingStart = false;
            } else {
                this.skipBytes += limit - start;
            }
        }
    }

    public final void outputSample(int nonReferenceBits, long currentTimeUs, boolean layerSensitive) {
        Preconditions.checkState(this.frameTimeUs != -9223372036854775807L);
        if (this.nalType == 182 && layerSensitive && this.started) {
            // The size is the gap between the two timestamps: lastTimeUs 1000 and currentTimeUs
            // 1500 give 500.
            int size = (int) (currentTimeUs - this.lastTimeUs);
            int flags = this.nonReference ? 1 : 0;
            this.output.sampleMetadata(this.frameTimeUs, flags, size, nonReferenceBits, null);
        }
        if (this.nalType != 179) {
            this.lastTimeUs = currentTimeUs;
        }
    }
}
