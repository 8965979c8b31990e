package unnamed;

import android.view.View;

public final class SimpleViewHolder extends ItemViewHolder {

  public SimpleViewHolder(View itemView) {
    super(itemView);
  }
}
