// Stand-in for a renamed OkHttp internal (an HTTP/1 exchange codec) that FixedLengthSource names:
// the response body's input and the connection it runs on.
package unnamed;

import java.io.InputStream;

public final class StreamCodec {
    public final InputStream input;
    public final Link link = new Link();
    /** Set when the body has been read to its end or given up. */
    public boolean finished;

    public StreamCodec(InputStream input) {
        this.input = input;
    }

    /** The connection; once broken it is not reused. */
    public static final class Link {
        public boolean broken;

        public final void markBroken() {
            this.broken = true;
        }
    }
}
