package com.gallatec.qualera;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gallatec.ncee.R;
import com.qualera.db.RoundTable;

import java.util.function.Supplier;

import unnamed.AppSettings;
import unnamed.AsyncRunner;
import unnamed.ChallengeSubmitCallback;
import unnamed.ExamAttempt;
import unnamed.NavigableActivity;
import unnamed.ResultRequest;
import unnamed.RoundConfig;
import unnamed.RoundSession;
import unnamed.TaggedConsumer;

/**
 * The exam challenge: loads the competition rounds from app/duc.txt and the round table, lists
 * them (MainFragment), and opens one round (ChallengeRoundFragment) or its test in
 * R.id.fragmentView. The view model keeps the config, the open round and the test attempt across
 * recreation.
 */
public class ChallengeActivity extends NavigableActivity {
    public static final int DEFAULT_INDEX = 0;

    public ChallengeModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        setupToolbar(AppSettings.replacePlaceholders("[ExamName] Challenge"));
        viewModel = new ViewModelProvider(this).get(ChallengeModel.class);
        // After recreation the fragment manager restores the fragments itself.
        if (savedInstanceState == null || viewModel.state.config == null) {
            AsyncRunner.runAsync(new ConfigLoader(), new TaggedConsumer(this, (byte) 1));
        }
    }

    @Override
    public final String getScreenName() {
        return "challenge";
    }

    public final RoundConfig getState() {
        return viewModel.state.config;
    }

    /**
     * The open round, numbered from 1.
     */
    public final int getRound() {
        return viewModel.state.round;
    }

    /**
     * The open round's number as the server knows it.
     */
    public final int getRoundIndex() {
        return viewModel.state.round;
    }

    public final void setHeader(String title, String subtitle) {
        setTitle(title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
    }

    /**
     * Sends the open round's stored result to the server again; onDone runs once it is posted.
     */
    public final void startRound(Runnable onDone) {
        int round = getRound();
        RoundTable table = ((RoundSession) getState().rounds.get(round - 1)).round;
        AsyncRunner.runAsync(new ResultRequest(table.resultId), new ChallengeSubmitCallback(this, round, table, onDone));
    }

    /**
     * Runs checker once the rounds are loaded, loading them first when needed.
     */
    public final void ensureResultLoaded(Runnable checker) {
        if (getState() != null) {
            checker.run();
            return;
        }
        AsyncRunner.runAsync(new ConfigLoader(), new ConfigReady(this, checker));
    }

    /**
     * What the screen keeps across recreation: the rounds, the open round and its test attempt.
     */
    public static final class ChallengeModel extends ViewModel {
        public final ChallengeState state = new ChallengeState();
    }

    public static final class ChallengeState {
        public RoundConfig config;
        public int round;
        public ExamAttempt attempt;
    }

    /**
     * Reads the rounds in the background; RoundConfig reads the round table.
     */
    public static final class ConfigLoader implements Supplier<RoundConfig> {
        @Override
        public RoundConfig get() {
            return new RoundConfig();
        }
    }

    private static final class ConfigReady implements java.util.function.Consumer<RoundConfig> {
        private final ChallengeActivity activity;
        private final Runnable checker;

        ConfigReady(ChallengeActivity activity, Runnable checker) {
            this.activity = activity;
            this.checker = checker;
        }

        @Override
        public void accept(RoundConfig config) {
            activity.viewModel.state.config = config;
            checker.run();
        }
    }
}
