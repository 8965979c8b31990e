/*
 * RecyclerView layout params that carry two extra ints, position and span. Only the
 * width-and-height constructor sets them, to -1 and 0; every other constructor leaves both at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class WeightedLayoutParams extends RecyclerView.LayoutParams {
   public int position;
   public int span;

   public WeightedLayoutParams(int width, int height) {
      super(width, height);
      this.position = -1;
      span = 0;
   }

   public WeightedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public WeightedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
