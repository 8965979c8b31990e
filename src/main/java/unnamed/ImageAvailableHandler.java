/*
 * Dynamic-proxy handler tied to a PlayerView. It acts only on calls named onImageAvailable: it
 * takes the Bitmap from the second argument and posts a DispatchTask with it through the view's B.
 * Every call returns null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ImageAvailableHandler implements InvocationHandler {
  public final PlayerView view;

  public ImageAvailableHandler(PlayerView playerView) {
    this.view = playerView;
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) {
    int n = PlayerView.U;
    if (method.getName().equals("onImageAvailable")) {
      // The bitmap is expected at index 1, so a call with fewer arguments would throw.
      Bitmap bitmap = (Bitmap) args[1];
      this.view.B.post(new DispatchTask(this.view, bitmap, (byte) 15));
    }
    return null;
  }
}
