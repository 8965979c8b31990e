// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Something media data is read from. */
public interface ByteReader extends DataFactory {
}
