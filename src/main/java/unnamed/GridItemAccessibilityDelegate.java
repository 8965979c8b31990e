/*
 * Fills in accessibility collection-item info for one grid item, announcing its position reduced
 * by the earlier entries whose type value is 2 or 3.
 */
package unnamed;

import android.view.View;

public final class GridItemAccessibilityDelegate extends n1 {

   public final ee1 host;
   public final int itemCount;
   public final boolean hierarchical;

   public GridItemAccessibilityDelegate(ee1 host, int itemCount, boolean hierarchical) {
      this.host = host;
      this.itemCount = itemCount;
      this.hierarchical = hierarchical;
   }

   @Override
   public final void d(View host, s1 info) {
      this.a.onInitializeAccessibilityNodeInfo(host, info.a);
      me1 gridLayoutManager = this.host.f;
      int position = this.itemCount;
      int adjustedPosition = position;

      // Preceding items of type 2 or 3 are not counted in the announced position.
      for(int index = 0; index < position; ++index) {
         if (gridLayoutManager.i.c(index) == 2 || gridLayoutManager.i.c(index) == 3) {
            --adjustedPosition;
         }
      }

      info.h(io0.u(adjustedPosition, 1, 1, 1, this.hierarchical, host.isSelected()));
   }
}
