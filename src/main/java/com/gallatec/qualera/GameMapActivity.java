package com.gallatec.qualera;

import android.os.Bundle;
import android.view.View;

import com.gallatec.ncee.R;

import unnamed.FlagHolder;
import unnamed.GameMapFragment;
import unnamed.NavigableActivity;
import unnamed.TransactionRecord;

public class GameMapActivity extends NavigableActivity {
    public GameMapFragment mapFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Hides the status and navigation bars; sticky immersive mode lets a swipe show them
        // briefly without leaving fullscreen.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_map_main);

        mapFragment = new GameMapFragment();
        // The map fragment gets an empty arguments bundle, so no subject is passed.
        Bundle args = new Bundle();
        mapFragment.setArguments(args);
        FlagHolder fragmentManager = getHostFragmentManager();
        TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);
        fragmentTransaction.reorderingAllowed = true;
        fragmentTransaction.addOperation(R.id.main_fragment, mapFragment,"mpgm",1);
        fragmentTransaction.commitInternal(false);
    }

    @Override
    public final String getScreenName() {
        return "game_map_main";
    }
}
