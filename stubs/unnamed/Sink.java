// Stand-in for a renamed OkHttp/Okio internal that the decompiled copies name; only the members they call.
package unnamed;

/** Takes bytes from a buffer; flush pushes them on, close ends the body. */
public interface Sink {
    Timeout timeout();

    void write(long byteCount, BufferedSource source);

    void flush();

    void close();
}
