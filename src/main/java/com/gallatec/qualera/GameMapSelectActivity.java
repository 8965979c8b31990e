/*
 * Lists map locations for the map game. A Dispatcher built from the map configuration file with
 * code 26 supplies locationNames. These fill a spinner whose selections go to a SelectionHandler
 * bound to this activity with code 6. The screen installs no play button, so that handler is the
 * only listener it adds.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.gallatec.ncee.R;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.Dispatcher;
import unnamed.NavigableActivity;
import unnamed.SelectionHandler;
import unnamed.UiUtils;

public class GameMapSelectActivity extends NavigableActivity
{
	public Dispatcher mapModel;
	public static final int defaultIndex=0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_map_select);
		String title = getString(R.string.educatioal_game_title) + " / " + getString(R.string.map);
		setupToolbar(title);

		mapModel = new Dispatcher(AppSettings.mapConfFile,(byte)26);
		Spinner mrSpinner = (Spinner) findViewById(R.id.locations);
		// locationNames is cast to a raw ArrayList to fit the adapter helper's parameter.
		ArrayAdapter<String> madapter = UiUtils.createSpinnerAdapter(this, (ArrayList) mapModel.locationNames, true);
		mrSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte)6));
		mrSpinner.setAdapter(madapter);
	}

	@Override
	public final String getScreenName() {

		return "game_map_select";
	}
}
