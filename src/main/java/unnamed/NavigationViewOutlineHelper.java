/*
 * Builds the ViewOutlineHelper superclass first, then gives the view a PathOutlineProvider that is
 * bound to this helper.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

/**
 * Sets the outline provider of a navigation view.
 */
public final class NavigationViewOutlineHelper extends ViewOutlineHelper {

  public NavigationViewOutlineHelper(NavigationView navigationView) {
    super();
    applyOutlineProvider(navigationView);
  }

  private void applyOutlineProvider(View view) {
    view.setOutlineProvider(new PathOutlineProvider(this));
  }
}
