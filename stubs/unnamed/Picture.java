// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import java.nio.charset.StandardCharsets;

/** A picture block (FLAC METADATA_BLOCK_PICTURE): type, MIME type, description, size and the image bytes. */
public final class Picture extends MetadataEntry {
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int depth;
    public final int colors;
    public final byte[] pictureData;

    public Picture(int pictureType, String mimeType, String description, int width, int height, int depth, int colors, byte[] pictureData) {
        super("picture", mimeType);
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.colors = colors;
        this.pictureData = pictureData;
    }

    public static Picture parse(ByteArrayBuffer scratch) {
        int pictureType = scratch.readInt();
        String mimeType = scratch.readString(scratch.readInt(), StandardCharsets.US_ASCII);
        String description = scratch.readString(scratch.readInt(), StandardCharsets.UTF_8);
        int width = scratch.readInt();
        int height = scratch.readInt();
        int depth = scratch.readInt();
        int colors = scratch.readInt();
        byte[] pictureData = new byte[scratch.readInt()];
        scratch.readBytes(pictureData, 0, pictureData.length);
        return new Picture(pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }
}
