// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Points at the sample description that the current samples use. */
public final class SampleLookup {
    public int index;
}
