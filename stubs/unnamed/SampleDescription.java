// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** One encryption entry of a track: whether it applies, the per-sample IV size, or else the constant IV. */
public final class SampleDescription {
    public final boolean valid;
    public final int ivSize;
    public final byte[] iv;

    public SampleDescription(boolean valid, int ivSize, byte[] iv) {
        this.valid = valid;
        this.ivSize = ivSize;
        this.iv = iv;
    }
}
