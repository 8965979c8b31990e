// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** A media item's descriptive metadata; the copies only use the empty one. */
public final class EntryMetadata {
    public static final EntryMetadata DEFAULT = new EntryMetadata();
}
