package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.tensorflow.lite.Interpreter;

/**
 * The handwriting-to-LaTeX model: an encoder interpreter over the pad image, a decoder run token
 * by token, and the tokenizer settings (vocabulary and shapes). TaskDispatcher kind 2 runs it.
 */
public final class HandwritingRecognizer {
    public boolean enabled;
    public LuminanceMapper luminanceMapper;
    public Interpreter interpreter;
    public Interpreter multiInterpreter;

    /**
     * Maps an asset model file into memory; the asset must be stored uncompressed.
     */
    public static MappedByteBuffer loadModelFile(Context context, String path) throws IOException {
        AssetFileDescriptor fd = context.getAssets().openFd(path);
        FileInputStream input = new FileInputStream(fd.getFileDescriptor());
        try {
            FileChannel channel = input.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, fd.getStartOffset(), fd.getDeclaredLength());
        } finally {
            input.close();
            fd.close();
        }
    }
}
