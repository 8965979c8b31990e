/*
 * Builds a menu screen of three rows, each inflated from game_option with an icon and a title and
 * added to item_container inside the activity_game layout. Every row's click goes to
 * MenuClickListener together with the title array and that row's index.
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

/**
 * Lists the career guide, the school finder and the course recommender as tappable rows.
 */
public class CareerInstitutionActivity extends NavigableActivity
{
  public static final int DEFAULT_VALUE = 0;

  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    this.setContentView(com.gallatec.ncee.R.layout.activity_game);
    this.setupToolbar(this.getString(com.gallatec.ncee.R.string.career_and_institutions));
    // The rows stack in the order they are added, so array order is the on-screen order.
    final ViewGroup container = (LinearLayout)this.findViewById(com.gallatec.ncee.R.id.item_container);
    // Titles and icons are index-aligned, as in GameActivity.
    final int[] array = new int[3];
    array[0] = com.gallatec.ncee.R.string.career_guide_name;
    array[1] = com.gallatec.ncee.R.string.find_schools;
    array[2] = com.gallatec.ncee.R.string.recommend_courses_menu;
    final int[] array2 = new int[3];
    array2[0] = com.gallatec.ncee.R.drawable.ic_career_guide;
    array2[1] = com.gallatec.ncee.R.drawable.school_adviser;
    array2[2] = com.gallatec.ncee.R.drawable.ic_recommend_courses;
    final LayoutInflater from = LayoutInflater.from(this);
    int i = 0;
    // The bound 3 must equal the length of both arrays. To add an entry, grow both arrays and this
    // bound together, or the loop will index past their end.
    while (i < 3) {
      final View inflate = from.inflate(com.gallatec.ncee.R.layout.game_option, container, false);
      final ImageView imageView = (ImageView)inflate.findViewById(com.gallatec.ncee.R.id.icon_box);
      final TextView textView = (TextView)inflate.findViewById(com.gallatec.ncee.R.id.title_box);
      // Icon and title are picked by the same index i, which keeps each row's picture with its own
      // label.
      imageView.setImageResource(array2[i]);
      textView.setText(array[i]);
      container.addView(inflate);
      // The listener gets the title array and row index, so the entry is chosen by position.
      inflate.setOnClickListener(new MenuClickListener(this, array, i, (byte) 0));
      ++i;
    }
  }

  @Override
  public final String getScreenName() {
    return "career_institution";
  }
}
