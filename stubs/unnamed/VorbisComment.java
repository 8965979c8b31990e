// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** One Vorbis comment: a key and its value. */
public final class VorbisComment extends MetadataEntry {
    public VorbisComment(String key, String value) {
        super(key, value);
    }
}
