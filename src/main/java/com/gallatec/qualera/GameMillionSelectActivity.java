/*
 * Lets the player choose a subject for the millionaire game. The spinner lists
 * MillionSelectionState.subjects. Its selections go to a SelectionHandler with code 7, and the
 * play button goes to a ClickDispatcher with code 17. Both keep this activity so they can act on
 * its fields, such as subjectSpinner.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.gallatec.ncee.R;

import unnamed.ClickDispatcher;
import unnamed.NavigableActivity;
import unnamed.SelectionHandler;
import unnamed.UiUtils;
import unnamed.MillionSelectionState;

public class GameMillionSelectActivity extends NavigableActivity
{
	public MillionSelectionState millionModel;
	public static final int defaultIndex=0;
	public Spinner subjectSpinner;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_million_select);

        String title = getString(R.string.educatioal_game_title) + " / " + getString(R.string.millionaire);
		setupToolbar(title);

		millionModel = new MillionSelectionState();

		subjectSpinner = (Spinner) findViewById(R.id.subjects);
		// Spinner positions match the order of millionModel.subjects.
		ArrayAdapter<String> sadapter = UiUtils.createSpinnerAdapter(this, millionModel.subjects, true);

		subjectSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte)7));
		subjectSpinner.setAdapter(sadapter);

		Button btnPlay = (Button) findViewById(R.id.play);
		btnPlay.setOnClickListener(new ClickDispatcher(this, (byte) 17));
	}

	@Override
	public final String getScreenName() {
		return "game_million_select";
	}
}
