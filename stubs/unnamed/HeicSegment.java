// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** Where the motion photo video sits in a HEIC file: its presentation, offsets and size. */
public final class HeicSegment extends MetadataEntry {
    public final int type;
    public final long photoStartPosition;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public HeicSegment(int type, long photoStartPosition, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        super("motion_photo", null);
        this.type = type;
        this.photoStartPosition = photoStartPosition;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }
}
