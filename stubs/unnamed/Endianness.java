// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** The byte order a box parser reads. */
public enum Endianness {
    BIG,
    LITTLE
}
