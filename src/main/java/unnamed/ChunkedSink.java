/*
 * Frames body bytes into the upstream stream's shared buffer as chunks: hex length, CRLF, data,
 * CRLF. Empty writes are skipped. Closing writes the zero-length final chunk. It also clears the
 * forwarding timeout's deadline and timeout and swaps in Timeout.NONE, then sets the upstream
 * state to 3. After that, writes report an illegal state and flushes do nothing.
 */
package unnamed;

/**
 * Writes a chunked (HTTP/1.1 chunked transfer encoding) request body. When the body is closed a
 * final chunk is sent to indicate that the body is complete.
 */
public final class ChunkedSink implements Sink {
    public boolean closed;

    public final Stream upstream;

    public final ForwardingTimeout timeout;
  
    public ChunkedSink(Stream upstream) {
      this.upstream = upstream;
      this.timeout = new ForwardingTimeout(upstream.buffer.timeout());
    }
  
    @Override public final Timeout timeout() {
      return timeout;
    }
  
    @Override public final void write(long byteCount, BufferedSource source) {
      BufferWriter buffer = upstream.buffer;
      if (closed) {
        CollectionFactory.throwIllegalState("closed");
        return;
      }
      if (byteCount == 0) return;
  
      // A 26-byte write produces hex 1a, CRLF, the 26 bytes, then CRLF.
      buffer.writeHex(byteCount);
      buffer.writeUtf8("\r\n");
      buffer.write(byteCount, source);
      buffer.writeUtf8("\r\n");
    }
  
    @Override public final synchronized void flush() {
      if (closed) return;
      upstream.buffer.flush();
    }
  
    @Override public final synchronized void close() {
      if (closed) return;
      closed = true;
      upstream.buffer.writeUtf8("0\r\n\r\n");
      ForwardingTimeout timeout = this.timeout;
      // The old delegate is detached before clearing, so later waits through this sink see no
      // deadline.
      Timeout detached = timeout.delegate;
      timeout.delegate = Timeout.NONE;
      detached.clearDeadline();
      detached.clearTimeout();
      upstream.state = 3;
    }
  }
