/*
 * Runs the millionaire game full screen. It hides the system bars, reads the chosen subject id
 * from the intent, and passes it as the "subject" argument to a new TimerScreen fragment. That
 * fragment is added to main_fragment under the tag "mg_main". The fame game screen uses the same
 * layout.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import com.gallatec.ncee.R;

import androidx.fragment.app.FragmentManager;
import unnamed.NavigableActivity;
import unnamed.TimerScreen;
import unnamed.FragmentTransactionBuilder;

public class GameMillionActivity extends NavigableActivity {
	public TimerScreen millionFragment;
	public int subject=0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		View decorView = getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		// Sticky immersive mode keeps the bars hidden, and a swipe shows them only for a moment.
		decorView.setSystemUiVisibility(uiOptions);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_game_million_main);

		// getExtras() is null when no extras were sent, so the launching intent needs to carry a
		// "subject" int.
		Bundle extras = getIntent().getExtras();
		//get selected subject
		subject = extras.getInt("subject");

		millionFragment = new TimerScreen();
		Bundle args = new Bundle();
		args.putInt("subject", subject);
		millionFragment.setArguments(args);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(fragmentManager);
		fragmentTransaction.reorderingAllowed = true;
		fragmentTransaction.add(R.id.main_fragment, millionFragment,"mg_main",1);
		fragmentTransaction.commit(false);
	}

	@Override
	public final String getScreenName() {
		return "game_million_main";
	}
}
