/*
 * Runs the fame game full screen. It hides the system bars, reads the subject id chosen on the
 * selection screen, and passes it to a new CountdownController fragment as its "subject" argument.
 * That fragment is placed in the main_fragment container under the tag "fm_main".
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import com.gallatec.ncee.R;

import unnamed.CountdownController;
import androidx.fragment.app.FragmentManager;
import unnamed.NavigableActivity;
import unnamed.FragmentTransactionBuilder;

public class GameFameActivity extends NavigableActivity {
	public CountdownController gameFragment;
	public int subject = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		View decorView = getWindow().getDecorView();
		// Sticky immersive mode hides the status and navigation bars, and a swipe only shows them
		// briefly.
		int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		decorView.setSystemUiVisibility(uiOptions);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game_million_main);

		// getExtras() returns null when the intent has no extras, so this screen needs to be
		// launched with a "subject" int.
		Bundle extras = getIntent().getExtras();
		//get selected subject
		subject = extras.getInt("subject");

		gameFragment = new CountdownController();
		Bundle args = new Bundle();
		args.putInt("subject", subject);
		gameFragment.setArguments(args);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(fragmentManager);
		fragmentTransaction.reorderingAllowed = true;
		fragmentTransaction.add(R.id.main_fragment, gameFragment, "fm_main", 1);
		fragmentTransaction.commit(false);
	}

	@Override
	public final String getScreenName() {
		return "game_fame_main";
	}
}
