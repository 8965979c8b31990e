/*
 * Decoder exception that keeps the MediaCodec error code of its cause.
 */
package unnamed;

import android.media.MediaCodec;

public class MediaCodecDecoderException extends BaseDecoderException {
    public final int errorCode;

    public MediaCodecDecoderException(IllegalStateException cause, CodecInfo codecInfo) {
        // A null codecInfo gives the message "Decoder failed: null".
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
        int errorCode;
        boolean isCodecException = cause instanceof MediaCodec.CodecException;
        if (isCodecException) {
            ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }
        // Any IllegalStateException that is not a CodecException gets errorCode 0.
        if (isCodecException) {
            errorCode = ((MediaCodec.CodecException) cause).getErrorCode();
        } else {
            errorCode = 0;
        }
        this.errorCode = errorCode;
    }
}
