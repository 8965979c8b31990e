/*
 * Android Handler that handles its messages on the Looper it is given, optionally through a
 * Handler.Callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
   public LooperHandler(Looper looper) {
      super(looper);
   }

   public LooperHandler(Looper looper, byte variant) {
      super(looper);
      switch(variant) {
      case 2:
         Looper.getMainLooper();
         break;
      case 3:
         Looper.getMainLooper();
         break;
      default:
         Looper.getMainLooper();
      }

   }

   /**
    * For messages without their own Runnable, the callback sees each one first, and handleMessage
    * runs only when it returns false.
    */
   public LooperHandler(Looper looper, Handler.Callback callback) {
      super(looper, callback);
   }
}
