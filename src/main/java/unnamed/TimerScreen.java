package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallatec.ncee.R;
import com.zenvotro.nicev.RoundIndicator;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;

import java.util.ArrayList;

/**
 * The millionaire game screen: fifteen questions up the prize ladder, 30 seconds each, with five
 * lifelines. The game is built in the background and the views set up after it (TaggedHolder);
 * the clock ticks through DispatchRunnable5 case 27, lifelines run ClickDispatcher case 27.
 */
public class TimerScreen extends BaseFragment {
    public View rootView;
    public View questionPanel;
    public SVGView gradeBox;
    public TextView questionBox;
    public View overlayView;
    public FrameLayout dialogContainer;
    public LinearLayout optionsContainer;
    public ArrayList optionRows;
    public SheetAnimator fiftyButton;
    public SheetAnimator audienceButton;
    public SheetAnimator callButton;
    public SheetAnimator changeButton;
    public LegendStyle progressSvg;
    public LegendStyle chequeSvg;
    public RoundIndicator progressView;
    public SettingsHolder timer;
    public MillionSelectionState state;
    public int subjectIndex;
    public int totalSeconds = 30;
    public int remaining = 30;
    public boolean detached;
    public boolean removing;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_game_million_main, container, false);
        subjectIndex = getArguments().getInt("subject");
        questionPanel = rootView.findViewById(R.id.question_panel);
        gradeBox = (SVGView) rootView.findViewById(R.id.grade_box);
        questionBox = (TextView) rootView.findViewById(R.id.question_box);
        overlayView = rootView.findViewById(R.id.overlay_view);
        dialogContainer = (FrameLayout) rootView.findViewById(R.id.dialog_container);
        optionsContainer = (LinearLayout) rootView.findViewById(R.id.options_container);

        progressView = new RoundIndicator(getContext());
        progressView.setIndicatorColor(Color.parseColor("#FFC107"));
        progressView.setTextColor(Color.WHITE);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        ((LinearLayout) rootView.findViewById(R.id.life_line_container))
                .addView(progressView, new LinearLayout.LayoutParams(size, size));

        timer = new SettingsHolder(new DispatchRunnable5(this, (byte) 27));
        questionPanel.setOnClickListener(new ClickDispatcher(new ControllerHolder(this), (byte) 25));
        loadGame();
        return rootView;
    }

    public final Context getActivityContext() {
        return getContext();
    }

    public final Resources getHostResources() {
        return getResources();
    }

    public final boolean isAttached() {
        return isAdded();
    }

    /** Builds a new game in the background, then shows the start dialog. */
    public final void loadGame() {
        // The option rows are built anew for each game.
        ((ViewGroup) rootView.findViewById(R.id.options_container)).removeAllViews();
        new TypedHolder(new TaggedHolder(this, (byte) 0), (byte) 6).runInBackground();
    }

    /** Start: the first question shows with the clock full. */
    public final void startGame() {
        dialogContainer.removeAllViews();
        questionPanel.animate().translationX(0.0f).setListener(null);
        setControlsEnabled(true);
        nextQuestion();
        showNextQuestion();
    }

    /** The ladder position: question number and the prize it is worth. */
    public final void refreshProgress() {
        TextElement text = (TextElement) ((DataHolder) gradeBox.svgDocument.data).getByKey("text");
        text.text = "Question " + state.optionCount + ":  " + state.values[state.optionCount - 1];
        text.update();
        gradeBox.redraw(true);
    }

    /** Option rows back to plain: all shown, blue, no poll badges; the clock full. */
    public final void nextQuestion() {
        for (Object item : optionRows) {
            SvgOptionRow row = (SvgOptionRow) item;
            row.svgView.setVisibility(View.VISIBLE);
            ((SvgElement) ((DataHolder) row.svgView.svgDocument.data).getByKey("back_grad"))
                    .setAttribute(false, "fill", "url(#SVGID_BLUE)");
            row.updateSelection("", false, false);
        }
        remaining = totalSeconds;
        progressView.setText("" + remaining);
        progressView.setCompletionLevel(1.0f);
    }

    /** Shows the provider's current question and starts the clock. */
    public final void showNextQuestion() {
        QuizQuestion question = state.provider.getCurrent();
        questionBox.setText(Html.fromHtml(question.question));
        for (int i = 0; i < optionRows.size(); i++) {
            ((SvgOptionRow) optionRows.get(i)).setText(
                    i < question.options.length ? Html.fromHtml(question.options[i]).toString() : " ");
        }
        refreshProgress();
        timer.setPolling(true);
    }

    /**
     * An answer: a right one climbs the ladder (the last one wins the top prize), a wrong one ends
     * the game at the prize last made safe.
     */
    public final void onAnswerSelected(int index) {
        if (state.busy || state.locked) {
            return;
        }
        timer.setPolling(false);
        int correct = state.provider.getCurrentIndex();
        if (index + 1 == correct) {
            ((SvgOptionRow) optionRows.get(index)).resetBackground();
            state.playSound(getActivityContext(), "right_click.wav", false, false);
            if (state.optionCount >= state.values.length) {
                state.lastValue = state.values[state.values.length - 1];
                state.locked = true;
                state.end();
                resetTimer();
                return;
            }
            state.optionCount++;
            state.reset();
            state.provider.advance();
            questionPanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextQuestion();
                    showNextQuestion();
                }
            }, 1000L);
        } else {
            SvgOptionRow chosen = (SvgOptionRow) optionRows.get(index);
            ((SvgElement) ((DataHolder) chosen.svgView.svgDocument.data).getByKey("back_grad"))
                    .setAttribute(false, "fill", "url(#SVGID_ORANGE)");
            chosen.svgView.redraw(true);
            ((SvgOptionRow) optionRows.get(correct - 1)).resetBackground();
            state.playSound(getActivityContext(), "wrong_click.wav", false, false);
            onTimeUp();
        }
    }

    /** Out of time (or a wrong answer): the game ends at the last safe prize. */
    public final void onTimeUp() {
        // Questions 5 and 10 are the safe levels.
        state.lastValue = state.optionCount > 10 ? state.values[9] : state.optionCount > 5 ? state.values[4] : 0;
        state.locked = true;
        state.end();
        resetTimer();
    }

    /** Stops the clock and shows what the game ended with, offering a replay. */
    public final void resetTimer() {
        timer.setPolling(false);
        remaining = totalSeconds;
        setControlsEnabled(false);
        dialogContainer.removeAllViews();
        View end = LayoutInflater.from(getActivityContext()).inflate(R.layout.million_game_start_dialog, dialogContainer, false);
        SVGView backView = (SVGView) end.findViewById(R.id.back_view);
        backView.loadSvg(UiUtils.createSvg(200, 200));
        backView.resetInteraction();
        backView.scaleMode = 10;
        ((TextView) end.findViewById(R.id.display_text)).setText("Game over!\n\nYou leave with "
                + state.lastValue + ".");
        SVGButtonView replay = (SVGButtonView) end.findViewById(R.id.start_btn);
        replay.loadSvg(AssetReader2.readAsset(getActivityContext(), "app/svg/button.svg"));
        replay.setText("Replay");
        replay.applyGradient("#398941");
        replay.setOnClickListener(new ReplayClickListener(this, (byte) 3));
        dialogContainer.addView(end);
        DialogUtils.show(end);
    }

    /** Options and lifelines take taps only while enabled; the overlay dims under a dialog. */
    public final void setControlsEnabled(boolean enabled) {
        overlayView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        questionPanel.setEnabled(enabled);
        for (Object row : optionRows) {
            ((SvgOptionRow) row).svgView.setEnabled(enabled);
        }
    }

    /**
     * Play goes on (true) or holds (false, under a lifeline dialog). Going on also brings the
     * question panel back if it was slid aside (ClickDispatcher case 25).
     */
    public final void setActive(boolean active) {
        timer.setPolling(active);
        if (active) {
            questionPanel.animate().translationX(0.0f).setListener(null);
            questionPanel.setOnClickListener(new ClickDispatcher(new ControllerHolder(this), (byte) 25));
        }
    }

    @Override
    public final void onDestroyView() {
        removing = isRemoving();
        if (timer != null) {
            timer.setPolling(false);
        }
        if (state != null) {
            state.player.stop();
            state.player.reset();
            state.player.release();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        detached = true;
        super.onDetach();
    }
}
