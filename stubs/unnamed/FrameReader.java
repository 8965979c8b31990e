// Stand-in for a renamed OkHttp internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads HTTP/2 frames one at a time: the 9-byte header, then the payload. */
public class FrameReader implements Closeable {
    public final DataInputStream in;

    public FrameReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    /**
     * Reads the next frame, skipping its payload; false when the stream has ended. With
     * requireSettings the frame must be SETTINGS (type 4), as the connection preface demands.
     */
    public boolean a(boolean requireSettings, Object handler) throws IOException {
        int first;
        try {
            first = this.in.readUnsignedByte();
        } catch (EOFException e) {
            return false;
        }
        int length = (first << 16) | this.in.readUnsignedShort();
        int type = this.in.readUnsignedByte();
        this.in.readUnsignedByte();
        this.in.readInt();
        if (requireSettings && type != 4) {
            throw new IOException("Expected a SETTINGS frame but was " + type);
        }
        this.in.skipBytes(length);
        return true;
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }
}
