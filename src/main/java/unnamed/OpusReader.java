/*
 * Reads the two Opus header packets of an Ogg stream and turns them into the stream's format.
 * readHeaders checks each packet against OPUS_HEAD_MAGIC and OPUS_TAGS_MAGIC with peekMatches: the
 * head packet stores a new format in preferenceStore if none is there yet, and the first tags
 * packet merges its comments into that format's metadata. tagsParsed makes the tags be read once
 * until a full resetState.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends BaseAudioReader {
    public static final byte[] OPUS_HEAD_MAGIC;
    public static final byte[] OPUS_TAGS_MAGIC;
    public boolean tagsParsed;

    static {
        final byte[] bytes = { 79, 112, 117, 115, 72, 101, 97, 100 };
        OPUS_HEAD_MAGIC = bytes;
        OPUS_TAGS_MAGIC = new byte[] { 79, 112, 117, 115, 84, 97, 103, 115 };
    }

    // Checks the upcoming bytes against the given signature without moving the read position.
    public static boolean peekMatches(final ByteArrayBuffer byteArrayBuffer, final byte[] array) {
        // Returns false without reading when fewer bytes remain than the signature holds, so
        // readBytes never runs past the end.
        if (byteArrayBuffer.bytesRemaining() < array.length) {
            return false;
        }
        final int position = byteArrayBuffer.position;
        final byte[] data = new byte[array.length];
        byteArrayBuffer.readBytes(data, 0, array.length);
        // Restoring the saved position makes the check a peek, so readHeaders still reads the
        // packet from its start.
        byteArrayBuffer.setPosition(position);
        return Arrays.equals(data, array);
    }

    @Override
    public final long getDurationUs(final ByteArrayBuffer byteArrayBuffer) {
        final byte[] data = byteArrayBuffer.data;
        return this.sampleRate * KeyedValues.computePacketSamples(data[0], (data.length <= 1) ? 0 : data[1]) / 1000000L;
    }

    @Override
    public final boolean readHeaders(final ByteArrayBuffer byteArrayBuffer, final long position, final PreferenceStore preferenceStore) throws MalformedDataException {
        if (peekMatches(byteArrayBuffer, OpusReader.OPUS_HEAD_MAGIC)) {
            // Copies only up to limit, so bytes past the packet's end in the backing array are
            // left out; byte 9 is read unsigned through & 0xFF, giving 0 to 255 channels.
            final byte[] copy = Arrays.copyOf(byteArrayBuffer.data, byteArrayBuffer.limit);
            final int channelCount = copy[9] & 0xFF;
            final ArrayList extractInitData = KeyedValues.extractInitData(copy);
            // When a format already exists the head packet changes nothing and the method still
            // returns true.
            if (preferenceStore.format == null) {
                final FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.mimeType = StringUtils.normalize("audio/ogg");
                formatBuilder.description = StringUtils.normalize("audio/opus");
                formatBuilder.channelCount = channelCount;
                // Fixed at 48000 whatever the packet contains.
                formatBuilder.sampleRate = 48000;
                formatBuilder.initializationData = extractInitData;
                preferenceStore.format = new FormatInfo(formatBuilder);
                return true;
            }
        }
        else {
            final boolean isTags = peekMatches(byteArrayBuffer, OpusReader.OPUS_TAGS_MAGIC);
            final FormatInfo format = (FormatInfo) preferenceStore.format;
            // A packet that is neither header returns false and needs a format already set;
            // checkNotNull throws NullPointerException otherwise.
            if (!isTags) {
                Preconditions.checkNotNull(format);
                return false;
            }
            Preconditions.checkNotNull(format);
            if (!this.tagsParsed) {
                this.tagsParsed = true;
                // Skips the 8 signature bytes so the comment block is read from just after them.
                byteArrayBuffer.skipBytes(8);
                final MetadataHolder comments = VorbisComments.parseComments(ImmutableList.copyOf((String[]) ParcelWriter.readCommentsBlock(byteArrayBuffer, false, false).values));
                // When parseComments returns null the format is left unchanged.
                if (comments != null) {
                    final FormatBuilder builder = ((FormatInfo)preferenceStore.format).toBuilder();
                    builder.metadata = comments.applyTo(((FormatInfo)preferenceStore.format).metadata);
                    preferenceStore.format = new FormatInfo(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void resetState(final boolean fullReset) {
        super.resetState(fullReset);
        // A partial reset keeps tagsParsed, so tags already merged are not parsed again.
        if (fullReset) {
            this.tagsParsed = false;
        }
    }
}
