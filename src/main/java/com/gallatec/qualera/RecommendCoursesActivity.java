/*
 * Hosts the course recommendation screen inside the main_fragment container. onCreate builds an
 * empty chart data holder in recommendData and adds the result fragment. pageState records which
 * page is showing, with 1 meaning the result page. A back press while pageState is anything other
 * than 1 puts the result fragment back instead of leaving the activity.
 */
package com.gallatec.qualera;

import android.os.Bundle;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.ChartRenderer;
import unnamed.FragmentTransactionBuilder;
import unnamed.InputFragment;
import unnamed.NavigableActivity;
import unnamed.RecommendCoursesFragment;

public class RecommendCoursesActivity extends NavigableActivity {

    public RecommendCoursesFragment resultFragment;
    public InputFragment inputFragment;
    public ChartRenderer recommendData;
    /**
     * Starts at 1, so a back press right after creation finishes the activity; onBackPressed is
     * the only place here that resets it.
     */
    public byte pageState = 1;

    public LinkedHashMap resultMap = null;

    @Override
    public final void onBackPressed() {
        if(pageState == 1)
            super.onBackPressed();
        else {
            // Reset before the swap so that the next back press takes the super path and leaves
            // the screen.
            pageState = 1;
            FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(getSupportFragmentManager());
            // Reuses the resultFragment instance from onCreate under the same "result_fragment"
            // tag, so onCreate must have run first.
            fragmentTransaction.replace(R.id.main_fragment, resultFragment, "result_fragment");
            fragmentTransaction.commit(false);
        }
    }

    @Override
    public final String getScreenName() {
        return "recommend_courses";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_courses);
        setupToolbar(getString(R.string.recommend_courses));
        // The chart holder starts with empty lists, an empty map and an empty title rather than
        // nulls.
        ChartRenderer callback = new ChartRenderer(0);
        callback.overlays = new LinkedHashMap<>();
        callback.xAxis = new ArrayList();
        callback.yAxis = new ArrayList();
        callback.plotState = new ArrayList();
        callback.legendStyle = new ArrayList();
        callback.title = "";
        callback.backgroundColor = 5;
        recommendData = callback;
        resultFragment = new RecommendCoursesFragment();
        inputFragment = new InputFragment();
        FragmentTransactionBuilder fragmentTransaction = new FragmentTransactionBuilder(getSupportFragmentManager());
        fragmentTransaction.reorderingAllowed = true;
        // Added under the tag "result_fragment", which is the same tag onBackPressed uses when it
        // puts this fragment back.
        fragmentTransaction.add(R.id.main_fragment, resultFragment, "result_fragment", 1);
        fragmentTransaction.commit(false);
    }
}
