/*
 * Posts each boolean result to the owner's Handler as a message with what 1 and the boxed boolean
 * as obj, so it is handled on that Handler's Looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ResultSender implements AppLifecycleListener {
   public final MessageHost owner;

   public ResultSender(MessageHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(boolean result) {
      Handler handler = this.owner.handler;
      Message message = handler.obtainMessage(1, result);
      handler.sendMessage(message);
   }
}
