// Stand-in for a renamed ExoPlayer internal (a media format) that the decompiled copies name; only the members they call.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * An immutable format built from a FormatBuilder; toBuilder copies it back for changes.
 */
public class FormatInfo {
    public final int accessibilityChannel;
    public final boolean isDefault;
    public final byte[] initData;
    public final fr colorInfo;
    public final int width;
    public final int height;
    public final String label;
    public final String language;
    public final String codecs;
    public final int rotationDegrees;
    public final int frameSize;
    public final String sampleMime;
    public final MetadataHolder drmInitData;
    public final String containerMimeType;
    public final String mimeType;
    public final String description;
    public final List initializationData;
    public final FormatAttachment attachment;
    public final boolean tunneling;
    public final ImmutableList streamKeys;
    public final float frameRate;
    public final int bitrate;
    public final int peakBitrate;
    public final int rotation;
    public final int pcmEncoding;
    public final long subsampleOffsetUs;
    public final int stereoMode;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final int encoderPadding;
    public final float volumeScale;
    public final float playbackSpeed;
    public final int channelMask;
    public final int audioSessionId;
    public final int channelCount;
    public final int cryptoType;
    public final int sampleRate;
    public final int codecDelay;
    public final int initialPosition;
    public final int multiplier;
    public final int roleFlags;
    public final int maxInputSize;
    public final int flags;
    public final int cachedHash;
    public final MetadataHolder metadata;
    public final String sampleMimeType;
    /** Offset added to relative sample times; Long.MAX_VALUE when samples carry absolute times. */
    public final long offsetUs;

    /**
     * Every field is taken from the builder as it stands, whereas ExoPlayer's Format constructor
     * normalizes some on the way in, for example turning a null initialization data list into an
     * empty one and normalizing the language code. A format from this stub can therefore hold a
     * null initializationData or a language exactly as it was given.
     */
    public FormatInfo(FormatBuilder builder) {
        this.accessibilityChannel = builder.accessibilityChannel;
        this.isDefault = builder.isDefault;
        this.initData = builder.initData;
        this.colorInfo = builder.colorInfo;
        this.width = builder.width;
        this.height = builder.height;
        this.label = builder.label;
        this.language = builder.language;
        this.codecs = builder.codecs;
        this.rotationDegrees = builder.rotationDegrees;
        this.frameSize = builder.frameSize;
        this.sampleMime = builder.sampleMime;
        this.drmInitData = builder.drmInitData;
        this.containerMimeType = builder.containerMimeType;
        this.mimeType = builder.mimeType;
        this.description = builder.description;
        this.initializationData = builder.initializationData;
        this.attachment = builder.attachment;
        this.tunneling = builder.tunneling;
        this.streamKeys = builder.streamKeys;
        this.frameRate = builder.frameRate;
        this.bitrate = builder.bitrate;
        this.peakBitrate = builder.peakBitrate;
        this.rotation = builder.rotation;
        this.pcmEncoding = builder.pcmEncoding;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.stereoMode = builder.stereoMode;
        this.colorSpace = builder.colorSpace;
        this.colorRange = builder.colorRange;
        this.colorTransfer = builder.colorTransfer;
        this.encoderPadding = builder.encoderPadding;
        this.volumeScale = builder.volumeScale;
        this.playbackSpeed = builder.playbackSpeed;
        this.channelMask = builder.channelMask;
        this.audioSessionId = builder.audioSessionId;
        this.channelCount = builder.channelCount;
        this.cryptoType = builder.cryptoType;
        this.sampleRate = builder.sampleRate;
        this.codecDelay = builder.codecDelay;
        this.initialPosition = builder.initialPosition;
        this.multiplier = builder.multiplier;
        this.roleFlags = builder.roleFlags;
        this.maxInputSize = builder.maxInputSize;
        this.flags = builder.flags;
        this.cachedHash = builder.cachedHash;
        this.metadata = builder.metadata;
        this.sampleMimeType = builder.sampleMimeType;
        this.offsetUs = builder.subsampleOffsetUs;
    }

    public final FormatBuilder toBuilder() {
        FormatBuilder builder = new FormatBuilder(0);
        builder.accessibilityChannel = this.accessibilityChannel;
        builder.isDefault = this.isDefault;
        builder.initData = this.initData;
        builder.colorInfo = this.colorInfo;
        builder.width = this.width;
        builder.height = this.height;
        builder.label = this.label;
        builder.language = this.language;
        builder.codecs = this.codecs;
        builder.rotationDegrees = this.rotationDegrees;
        builder.frameSize = this.frameSize;
        builder.sampleMime = this.sampleMime;
        builder.drmInitData = this.drmInitData;
        builder.containerMimeType = this.containerMimeType;
        builder.mimeType = this.mimeType;
        builder.description = this.description;
        builder.initializationData = this.initializationData;
        builder.attachment = this.attachment;
        builder.tunneling = this.tunneling;
        builder.streamKeys = this.streamKeys;
        builder.frameRate = this.frameRate;
        builder.bitrate = this.bitrate;
        builder.peakBitrate = this.peakBitrate;
        builder.rotation = this.rotation;
        builder.pcmEncoding = this.pcmEncoding;
        builder.subsampleOffsetUs = this.subsampleOffsetUs;
        builder.stereoMode = this.stereoMode;
        builder.colorSpace = this.colorSpace;
        builder.colorRange = this.colorRange;
        builder.colorTransfer = this.colorTransfer;
        builder.encoderPadding = this.encoderPadding;
        builder.volumeScale = this.volumeScale;
        builder.playbackSpeed = this.playbackSpeed;
        builder.channelMask = this.channelMask;
        builder.audioSessionId = this.audioSessionId;
        builder.channelCount = this.channelCount;
        builder.cryptoType = this.cryptoType;
        builder.sampleRate = this.sampleRate;
        builder.codecDelay = this.codecDelay;
        builder.initialPosition = this.initialPosition;
        builder.multiplier = this.multiplier;
        builder.roleFlags = this.roleFlags;
        builder.maxInputSize = this.maxInputSize;
        builder.flags = this.flags;
        builder.cachedHash = this.cachedHash;
        builder.metadata = this.metadata;
        builder.sampleMimeType = this.sampleMimeType;
        return builder;
    }
}
