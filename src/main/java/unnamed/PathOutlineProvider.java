/*
 * Supplies the owner's current outline path as a view's outline. An empty path leaves the outline
 * unchanged. The path is read on every call.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PathOutlineProvider extends ViewOutlineProvider {
  public final NavigationViewOutlineHelper owner;
  public PathOutlineProvider(NavigationViewOutlineHelper ownerView) {
    this.owner = ownerView;
  }

  @Override
  public void getOutline(View view, Outline outline) {
    if (!owner.outlinePath.isEmpty()) {
      outline.setPath(owner.outlinePath);
    }
  }

}
