/*
 * Collects media format attributes in public mutable fields; OpusReader fills one and passes it to
 * the FormatInfo constructor, and FormatInfo.toBuilder returns one so an existing format can be
 * copied and changed. The no-argument constructor fills in defaults that mark values as not yet
 * known, while the int constructor skips them.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class FormatBuilder {
    public int accessibilityChannel;
    public boolean isDefault;
    public byte[] initData;
    public fr colorInfo;
    public int width;
    public int height;
    public String label;
    public String language;
    public String codecs;
    public int rotationDegrees;
    public int frameSize;
    public String sampleMime;
    public MetadataHolder drmInitData;
    public String containerMimeType;
    public String mimeType;
    public String description;
    public List initializationData;
    public FormatAttachment attachment;
    public boolean tunneling;
    public ImmutableList streamKeys;
    public float frameRate;
    public int bitrate;
    public int peakBitrate;
    public int rotation;
    public int pcmEncoding;
    public long subsampleOffsetUs;
    public int stereoMode;
    public int colorSpace;
    public int colorRange;
    public int colorTransfer;
    public int encoderPadding;
    public float volumeScale;
    public float playbackSpeed;
    public int channelMask;
    public int audioSessionId;
    public int channelCount;
    public int cryptoType;
    public int sampleRate;
    public int codecDelay;
    public int initialPosition;
    public int multiplier;
    public int roleFlags;
    public int maxInputSize;
    public int flags;
    public int cachedHash;
    public MetadataHolder metadata;
    public String sampleMimeType;

    public FormatBuilder() {
        // Starts as an empty immutable list rather than null.
        this.streamKeys = ImmutableList.of();
        // Most numeric fields start at -1 rather than 0, so a field never filled in can be told
        // apart from a real zero.
        this.frameRate = -1.0f;
        this.bitrate = -1;
        this.peakBitrate = -1;
        this.rotation = -1;
        this.pcmEncoding = -1;
        // The subsample offset starts at Long.MAX_VALUE, not -1 like the int fields.
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.stereoMode = -1;
        this.colorSpace = -1;
        this.colorRange = -1;
        this.colorTransfer = -1;
        this.encoderPadding = -1;
        this.volumeScale = -1.0f;
        // Speed and multiplier start at 1, the neutral value for a factor, while flags and
        // cachedHash start at 0.
        this.playbackSpeed = 1.0f;
        this.channelMask = -1;
        this.audioSessionId = -1;
        this.channelCount = -1;
        this.cryptoType = -1;
        this.sampleRate = -1;
        this.codecDelay = -1;
        this.initialPosition = -1;
        this.multiplier = 1;
        this.roleFlags = -1;
        this.maxInputSize = -1;
        this.flags = 0;
        this.cachedHash = 0;
    }

    // Leaves every field at its zero value.
    public FormatBuilder(int ignored) {}
}
