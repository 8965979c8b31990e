// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A decoder that takes back the output buffers it handed out.
 */
public interface SampleDecoder {
    void releaseOutputBuffer(PooledOffsetSample outputBuffer);
}
