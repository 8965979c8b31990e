// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Per-fragment sample state the block encoder reads: flags, counts, subsample and IV data. */
public final class SampleState {
    public final ByteArrayBuffer entryBuffer = new ByteArrayBuffer();
    public final SampleLookup lookup = new SampleLookup();
    public SampleDescription description;
    public boolean useSubsampleEncryption;
    public boolean[] subsampleFlags = new boolean[0];
    public boolean[] keyframes = new boolean[0];
    public int[] repeatCounts = new int[0];
    public int sampleCount;
    public long timeUs;
    public boolean sawKeyframe;
    public boolean pendingFlag;
}
