/*
 * Builds the educational-games menu. Each of three game_option rows is inflated into
 * item_container and given an icon, a title and a MenuClickListener.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuClickListener;
import unnamed.NavigableActivity;

public class GameActivity extends NavigableActivity
{
  public static final int DEFAULT_VALUE = 0;
  
  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(com.gallatec.ncee.R.layout.activity_game);
    this.setupToolbar(this.getString(com.gallatec.ncee.R.string.educatioal_game_title));
    final ViewGroup container = (LinearLayout)this.findViewById(com.gallatec.ncee.R.id.item_container);
    // The title array and the icon array are parallel and matched by index, and the loop bound of
    // 3 must equal their length.
    final int[] array = new int[3];
    array[0] = com.gallatec.ncee.R.string.map;
    array[1] = com.gallatec.ncee.R.string.millionaire;
    array[2] = com.gallatec.ncee.R.string.fame;
    final int[] array2 = new int[3];
    array2[0] = com.gallatec.ncee.R.drawable.world_map;
    array2[1] = com.gallatec.ncee.R.drawable.ic_money;
    array2[2] = com.gallatec.ncee.R.drawable.ic_stars;
    final LayoutInflater from = LayoutInflater.from(this);
    int i = 0;
    while (i < 3) {
      final View inflate = from.inflate(com.gallatec.ncee.R.layout.game_option, container, false);
      final ImageView imageView = (ImageView)inflate.findViewById(com.gallatec.ncee.R.id.icon_box);
      final TextView textView = (TextView)inflate.findViewById(com.gallatec.ncee.R.id.title_box);
      imageView.setImageResource(array2[i]);
      textView.setText(array[i]);
      container.addView(inflate);
      // The listener receives the whole title array together with the row index, not only that
      // row's title.
      inflate.setOnClickListener(new MenuClickListener(this, array, i, (byte) 1));
      ++i;
    }
  }
  
  @Override
  public final String getScreenName() {
    return "game";
  }
}
