// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

/** One HTTP/1.1 exchange: the buffer its body is written through and the state it is in. */
public class Stream {
    public final BufferWriter buffer;
    /** 0 idle, 1 writing the request body, 2 reading the response, 3 body closed. */
    public int state;

    public Stream(BufferWriter buffer) {
        this.buffer = buffer;
    }
}
