/*
 * Contract for a frame handler that is set up through dispatch, fed frames by handleFrame (which
 * may reject malformed data) and then closed.
 */
package unnamed;

public interface FrameHandler {
   void dispatch(re2 adjuster, zf0 extractor, IdAllocator idAllocator);

   void handleFrame(int flags, ak1 data) throws MalformedDataException;

   void close();
}
