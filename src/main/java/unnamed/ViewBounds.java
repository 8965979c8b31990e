/*
 * Stores two ints, left and top, optionally captured from a RecyclerView item view, and maps the
 * top value to a mode code.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBounds {
   public int left;
   public int top;

   public int getModeCode() {
      int code;
      // Only six top values map to codes; any other value gives 0. Example: top 5 gives 11 and top
      // 22 gives 1073741824.
      switch(this.top) {
      case 2:
         code = 10;
         break;
      case 5:
         code = 11;
         break;
      case 22:
         code = 1073741824;
         break;
      case 23:
         code = 15;
         break;
      case 29:
         code = 12;
         break;
      case 42:
         code = 16;
         break;
      default:
         code = 0;
      }

      return code;
   }

   public void captureViewBounds(RecyclerView.ViewHolder holder) {
      // Overwrites both fields with the item view's current left and top positions.
      View view = holder.itemView;
      this.left = view.getLeft();
      this.top = view.getTop();
      view.getRight();
      view.getBottom();
   }

   public ViewBounds() {
   }

   public ViewBounds(int left) {
      // top keeps its default of 0 with this constructor.
      this.left = left;
   }

   public ViewBounds(int left, int top) {
      this.left = left;
      this.top = top;
   }
}
