// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

import android.media.MediaFormat;

/**
 * Told about each video frame about to be shown, with its times and format. Implementations
 * override onOutputFormat or onVideoFrame; the other one, and onFrameRendered, hand on to it.
 */
public interface FrameSink {
    default void onOutputFormat(long presentationTimeUs, long releaseTimeNs, FormatInfo format, MediaFormat mediaFormat) {
        onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }

    default void onVideoFrame(long presentationTimeUs, long releaseTimeNs, FormatInfo format, MediaFormat mediaFormat) {
        onOutputFormat(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }

    default void onFrameRendered(long presentationTimeUs, long releaseTimeNs, FormatInfo format, MediaFormat mediaFormat) {
        onVideoFrame(presentationTimeUs, releaseTimeNs, format, mediaFormat);
    }
}
