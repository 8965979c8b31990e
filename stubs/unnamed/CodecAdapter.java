// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The video decoder whose output buffers are released to the surface or skipped. */
public interface CodecAdapter {
    void skipBuffer(int index);
}
