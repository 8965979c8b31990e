/*
 * Lets the player pick a subject for the fame game. A fresh FameGameController supplies the
 * spinner items. The spinner's selections and the play button go to a SelectionHandler and a
 * ClickDispatcher. Each holds this activity and a byte code that picks its action. The layout is
 * shared with the millionaire selection screen, so only the title, banner and codes differ.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import com.gallatec.ncee.R;

import unnamed.ClickDispatcher;
import unnamed.FameGameController;
import unnamed.NavigableActivity;
import unnamed.SelectionHandler;
import unnamed.UiUtils;

public class GameFameSelectActivity extends NavigableActivity
{
	public FameGameController fameModel;
	public static final int defaultIndex=0;
	public Spinner subjectSpinner;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_million_select);

		String title = getString(R.string.educatioal_game_title) + " / " + getString(R.string.fame);
		setupToolbar(title);

		ImageView bannerImg = findViewById(R.id.game_banner_box);
		bannerImg.setImageResource(R.drawable.fame_image);

		fameModel = new FameGameController();

		subjectSpinner = findViewById(R.id.subjects);
		// The adapter is built from fameModel.subjects, so spinner positions follow that list's
		// order.
		ArrayAdapter<String> sadapter = UiUtils.createSpinnerAdapter(this, fameModel.subjects, true);

		subjectSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte)5));
		subjectSpinner.setAdapter(sadapter);

		Button btnPlay = findViewById(R.id.play);
		btnPlay.setOnClickListener(new ClickDispatcher(this, (byte) 16));
	}

	@Override
	public final String getScreenName() {
		return "game_fame_select";
	}
}
