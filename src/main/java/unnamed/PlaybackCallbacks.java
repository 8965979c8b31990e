/*
 * Declares three no-argument callbacks that implementers supply: close, ready and failed.
 */
package unnamed;

public interface PlaybackCallbacks {
   void close();

   void onReady();

   void onFailed();
}
