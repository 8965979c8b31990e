/*
 * Touch listener that reports every event as handled for any variant, so the view's own touch
 * handling is skipped.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
   public final byte variant;

   public TouchConsumer(byte variant) {
      this.variant = variant;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (this.variant) {
         case 0:
            return true;
         default:
            return true;
      }
   }
}
