/*
 * Shows one round's scoreboard. onCreate reads the round and builds the ScoreboardView. It fills
 * the subject spinner from the statically cached config, or loads the config first and caches it.
 * A spinner selection, or a search query passed through FastScrollHelper to Reload, ends in
 * reloadScoreboard. That method sets the view model's subject key and starts the background fetch,
 * which ScoreboardCallback handles.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.function.Consumer;

import unnamed.AsyncRunner;
import unnamed.ClickDispatcher;
import unnamed.CourseDataLoader;
import unnamed.FastScrollHelper;
import unnamed.LegacyTaskHandle;
import unnamed.NavigableActivity;
import unnamed.RoundConfig;
import unnamed.ScoreboardCallback;
import unnamed.ScoreboardView;
import unnamed.SearchQueryListener;
import unnamed.SelectionHandler;
import unnamed.TaggedConsumer;
import unnamed.UiUtils;

/**
 * The scoreboard of one challenge round (extra "round"), for all subjects ("__ALL__") or one. The
 * results come from challenge_result_table, fetched from the server first when none are stored
 * (ScoreboardCallback); the search box narrows the list.
 */
public class ChallengeScoreboardActivity extends NavigableActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read from the "round" extra, defaulting to 1 when the extra is missing. It also forms the
     * toolbar title, such as "Round 3 Scoreboard".
     */
    public int round;
    /**
     * The sentinel for all subjects; otherwise it holds a subject name. reloadScoreboard copies it
     * into the view model's resultKey.
     */
    public String subjectFilter = "__ALL__";
    public Spinner subjectSpinner;
    public ScoreboardView viewModel;
    public FastScrollHelper fastScrollHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_scoreboard);
        round = getIntent().getIntExtra("round", 1);
        setupToolbar("Round " + round + " Scoreboard");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, (byte) 7));
        viewModel = new ScoreboardView(this, round);
        subjectSpinner = findViewById(R.id.subject_spinner);
        // The config is held statically in CourseDataLoader, so a later opening skips the
        // background load. When it is absent, SubjectsReady stores it once loaded.
        RoundConfig config = CourseDataLoader.config;
        if (config != null) {
            showSubjects(config);
        } else {
            AsyncRunner.runAsync(new ChallengeActivity.ConfigLoader(), new SubjectsReady(this));
        }
    }

    @Override
    public final String getScreenName() {
        return "challenge_scoreboard";
    }

    /**
     * Fills the subject spinner; its first selection loads the scoreboard (SelectionHandler 2).
     */
    public final void showSubjects(RoundConfig config) {
        ArrayList names = new ArrayList();
        // "All Subjects" takes position 0, so each real subject sits one place later. For example,
        // subjects [Maths, English] show Maths at position 1.
        names.add("All Subjects");
        names.addAll(config.subjects);
        subjectSpinner.setAdapter(UiUtils.createSpinnerAdapter(this, names, true));
        subjectSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte) 2));
    }

    /**
     * Shows the stored results for subjectFilter, fetching the round's results when none are
     * stored.
     */
    public final void reloadScoreboard() {
        // The key is set before the background task starts, so the task works with the current
        // subject.
        viewModel.resultKey = subjectFilter;
        viewModel.setMessageVisible(false);
        AsyncRunner.runAsync(new LegacyTaskHandle(round), new TaggedConsumer(new ScoreboardCallback(viewModel, true), (byte) 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.searchMenu).getActionView();
        // The helper exists only once the menu is created. Reload reads its query, so it depends
        // on this having run.
        fastScrollHelper = new FastScrollHelper(searchView, new Reload(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    private static final class Reload implements Runnable {
        private final ChallengeScoreboardActivity activity;

        Reload(ChallengeScoreboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The query is copied into the view model before reloading, so the new search text
            // applies to this load.
            activity.viewModel.searchText = activity.fastScrollHelper.query;
            activity.reloadScoreboard();
        }
    }

    private static final class SubjectsReady implements Consumer<RoundConfig> {
        private final ChallengeScoreboardActivity activity;

        SubjectsReady(ChallengeScoreboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(RoundConfig config) {
            // Caching the config here lets later scoreboard screens fill their spinner at once.
            CourseDataLoader.config = config;
            activity.showSubjects(config);
        }
    }
}
