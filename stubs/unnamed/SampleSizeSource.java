// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The sample sizes of a track: fixed (or -1), the count, and each next size. */
public interface SampleSizeSource {
    int getFixedSampleSize();

    int getSampleCount();

    int readNextSize();
}
