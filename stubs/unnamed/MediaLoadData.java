// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** What a load is for: its data type (0 unknown, 1 media, 2 media initialization, 3 manifest) and the format loaded. */
public final class MediaLoadData {
    public final int dataType;
    public final FormatInfo format;

    public MediaLoadData(int dataType, FormatInfo format) {
        this.dataType = dataType;
        this.format = format;
    }
}
