/*
 * Shows the map game full screen. onCreate hides the status and navigation bars in sticky
 * immersive mode, then adds a GameMapFragment to the main_fragment container under the tag "mpgm".
 * Unlike the subject-based game screens, it reads nothing from the launching intent.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import com.gallatec.ncee.R;

import androidx.fragment.app.FragmentManager;
import unnamed.GameMapFragment;
import unnamed.NavigableActivity;
import unnamed.FragmentTransactionBuilder;

public class GameMapActivity extends NavigableActivity {
    public GameMapFragment mapFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_map_main);

        mapFragment = new GameMapFragment();
        Bundle args = new Bundle();
        // An empty bundle still gives the fragment non-null arguments.
        mapFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(fragmentManager);
        fragmentTransaction.reorderingAllowed = true;
        fragmentTransaction.add(R.id.main_fragment, mapFragment,"mpgm",1);
        fragmentTransaction.commit(false);
    }

    @Override
    public final String getScreenName() {
        return "game_map_main";
    }
}
