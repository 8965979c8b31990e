// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

import java.nio.ByteBuffer;

/** One frame of a codec: its data and presentation time. */
public class Frame {
    public final ByteBuffer data;
    public final long timeUs;

    public Frame(ByteBuffer data, long timeUs) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
