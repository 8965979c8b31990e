/*
 * Parses a RIFF-style LIST body into typed chunk objects and recurses into nested LIST chunks.
 * parseTracks reads each child's header and narrows the buffer's limit to that child's body. It
 * builds a chunk for each recognised kind, then jumps to the next child and restores the limit, so
 * a reader that consumes too few bytes never desynchronises the walk. Stream headers set a local
 * track type that decides how a later stream format chunk is read. A format chunk is therefore
 * understood only when a header comes before it in the same list. findChunk lets callers pick a
 * child by its exact class.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A LIST chunk together with the child chunks parsed from its body.
 */
public final class AviStreamList implements Timeline {
    /**
     * The list type four-cc read just after the LIST header and passed to parseTracks; getType
     * returns it.
     */
    public final int type;
    /**
     * Child chunks in file order. Unknown or unsupported children are left out, so indexes here
     * need not match positions in the file.
     */
    public final ImmutableList chunks;

    public AviStreamList(ImmutableList chunks, int type) {
        this.type = type;
        this.chunks = chunks;
    }

    /**
     * Reads children from the buffer's current position up to its current limit. It returns with
     * the position at the end of the last child read and the limit restored. For a nested list the
     * caller has already narrowed the limit, so the recursion stops at the nested list's end.
     */
    public static AviStreamList parseTracks(
            int listType, ByteArrayBuffer data) {
        ImmutableList.Builder chunks = new ImmutableList.Builder();
        int startLimit = data.limit;
        // Track type of the last stream header read; -2 until one is seen.
        int trackType = -2;

        // Every child chunk starts with an 8-byte header: a little-endian four-cc and a size.
        while (data.bytesLeft() > 8) {
            // The loop needs more than 8 bytes left, so a final child that is a bare 8-byte header
            // with an empty body is not read.
            int chunkType = data.readLittleEndianInt();
            int chunkSize = data.readLittleEndianInt();
            // nextChunk is computed before any body bytes are read, so the jump after the switch
            // lands on the next header however much the case consumed. For example, position 100
            // after the header with size 24 gives 124.
            int nextChunk = data.position + chunkSize;
            // Narrowing the limit keeps every body reader inside this child. That includes the
            // recursive LIST call and the strn reader, which takes all remaining bytes.
            data.setLimit(nextChunk);

            Timeline chunk = null;
            switch (chunkType) {
                case 1414744396: // "LIST"
                    // The nested list's type is the first 4 bytes of its body. The recursive call
                    // then parses the rest of the body within the narrowed limit.
                    chunk = parseTracks(data.readLittleEndianInt(), data);
                    break;

                case 1751742049: { // "avih"
                    // The avih reader consumes 40 bytes: three kept fields, one int read and
                    // dropped, and 24 skipped bytes.
                    int frameDurationUs = data.readLittleEndianInt();
                    data.skipBytes(8);
                    int flags = data.readLittleEndianInt();
                    int totalFrames = data.readLittleEndianInt();
                    data.skipBytes(4);
                    data.readLittleEndianInt();
                    data.skipBytes(12);
                    chunk = new AviMainHeaderChunk(frameDurationUs, flags, totalFrames);
                    break;
                }

                case 1752331379: { // "strh"
                    // The strh reader consumes 48 bytes and keeps stream type, scale, rate,
                    // length, suggested buffer size and sample size.
                    int streamType = data.readLittleEndianInt();
                    data.skipBytes(12);
                    data.readLittleEndianInt();
                    int scale = data.readLittleEndianInt();
                    int rate = data.readLittleEndianInt();
                    data.skipBytes(4);
                    int length = data.readLittleEndianInt();
                    int suggestedBufferSize = data.readLittleEndianInt();
                    data.skipBytes(4);
                    int sampleSize = data.readLittleEndianInt();
                    chunk = new AviStreamHeaderChunk(streamType, scale, rate, length, suggestedBufferSize, sampleSize);
                    break;
                }

                case 1718776947: // "strf"
                    // trackType 2 selects the branch that builds a video format from width, height
                    // and a compression code. -2 (no strh seen yet) and any other value fall
                    // through to the warning at the end.
                    if (trackType == 2) {
                        data.skipBytes(4);
                        int width = data.readLittleEndianInt();
                        int height = data.readLittleEndianInt();
                        data.skipBytes(4);
                        int compression = data.readLittleEndianInt();
                        String mimeType;
                        // A compression code outside these lists gives no MIME type, so the track
                        // is logged and dropped.
                        switch (compression) {
                            case 808802372:
                            case 877677894:
                            case 1145656883:
                            case 1145656920:
                            case 1482049860:
                            case 1684633208:
                            case 2021026148:
                                mimeType = "video/mp4v-es";
                                break;
                            case 826496577:
                            case 828601953:
                            case 875967048:
                                mimeType = "video/avc";
                                break;
                            case 842289229:
                                mimeType = "video/mp42";
                                break;
                            case 859066445:
                                mimeType = "video/mp43";
                                break;
                            case 1196444237:
                            case 1735420525:
                                mimeType = "video/mjpeg";
                                break;
                            default:
                                mimeType = null;
                                break;
                        }
                        if (mimeType == null) {
                            TextUtil.warnWithValue(compression, "Ignoring track with unsupported compression ", "StreamFormatChunk");
                            // This break leaves the outer switch with chunk still null, so nothing
                            // is added and the walk continues at nextChunk.
                            break;
                        }
                        FormatBuilder builder = new FormatBuilder();
                        builder.width = width;
                        builder.height = height;
                        builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                        chunk = new AviStreamFormatChunk(new TrackFormat(builder));
                        break;
                    }
                    // trackType 1 builds an audio format. The format tag is read first, and an
                    // unknown tag stops reading there, which is harmless because the position
                    // jumps to nextChunk anyway.
                    if (trackType == 1) {
                        int formatTag = data.readLittleEndianUnsignedShort();
                        String mimeType;
                        switch (formatTag) {
                            case 1:
                                mimeType = "audio/raw";
                                break;
                            case 85:
                                mimeType = "audio/mpeg";
                                break;
                            case 255:
                                mimeType = "audio/mp4a-latm";
                                break;
                            case 8192:
                                mimeType = "audio/ac3";
                                break;
                            case 8193:
                                mimeType = "audio/vnd.dts";
                                break;
                            default:
                                mimeType = null;
                                break;
                        }
                        if (mimeType == null) {
                            TextUtil.warnWithValue(formatTag, "Ignoring track with unsupported format tag ", "StreamFormatChunk");
                            break;
                        }
                        int channelCount = data.readLittleEndianUnsignedShort();
                        int sampleRate = data.readLittleEndianInt();
                        data.skipBytes(6);
                        int bitsPerSample = data.readLittleEndianUnsignedShort();
                        int pcmEncoding = EmptyBytes.getPcmEncoding(bitsPerSample, ByteOrder.LITTLE_ENDIAN);
                        int extraDataSize;
                        // The extra-data size is optional: it is read only when bytes remain in
                        // the chunk, and is otherwise treated as 0.
                        if (data.bytesLeft() > 0) {
                            extraDataSize = data.readLittleEndianUnsignedShort();
                        } else {
                            extraDataSize = 0;
                        }
                        FormatBuilder builder = new FormatBuilder();
                        builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                        builder.channelCount = channelCount;
                        builder.sampleRate = sampleRate;
                        // pcmEncoding is set only for raw audio, and only when getPcmEncoding
                        // returned a non-zero value. Other formats keep the builder's default.
                        if (mimeType.equals("audio/raw") && pcmEncoding != 0) {
                            builder.pcmEncoding = pcmEncoding;
                        }
                        // Extra bytes are kept only for the LATM type, as the format's single
                        // initialization data entry. For every other type they are left unread.
                        if (mimeType.equals("audio/mp4a-latm") && extraDataSize > 0) {
                            byte[] extraData = new byte[extraDataSize];
                            data.readBytes(extraData, 0, extraDataSize);
                            builder.initializationData = ImmutableList.of(extraData);
                        }
                        chunk = new AviStreamFormatChunk(new TrackFormat(builder));
                        break;
                    }
                    // Reached for any other trackType, including -2 when no stream header came
                    // before this chunk.
                    LogUtil.warn("StreamFormatChunk", "Ignoring strf box for unsupported track type: ".concat(EmptyBytes.getTrackTypeString(trackType)));
                    break;

                case 1852994675: // "strn"
                    // Reads the rest of the chunk body as UTF-8, bounded by the limit set for this
                    // child.
                    chunk = new AviStreamNameChunk(data.readString(data.bytesLeft(), StandardCharsets.UTF_8));
                    break;

                default:
                    break;
            }

            if (chunk != null) {

                // "strh" chunks set the track type used by the following "strf" chunk.
                if (chunk.getType() == 1752331379) {
                    // The track type applies to every later strf in this list until another strh
                    // replaces it. It is local to this call, so a nested list starts again at -2.
                    trackType =
                            ((AviStreamHeaderChunk) chunk).getTrackType();
                }

                chunks.add(chunk);
            }

            // The jump happens even when the chunk was ignored or only partly read, so skipped
            // fields and trailing bytes never shift the next header.
            data.setPosition(nextChunk);

            // Restore the list's original limit.
            data.setLimit(startLimit);
        }

        // The builder is turned into its immutable list only once, after the loop.
        return new AviStreamList(chunks.build(), listType);
    }

    @Override
    public final int getType() {
        return type;
    }

    /**
     * Compares exact runtime classes, so a subclass instance does not match. Returns the first
     * match in file order, or null when there is none.
     */
    public final Timeline findChunk(Class clazz) {
        for (Object item : this.chunks) {
            Timeline chunk = (Timeline) item;
            if (chunk.getClass() == clazz) {
                return chunk;
            }
        }
        return null;
    }

}
