package unnamed;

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
import com.gallatec.qualera.GameFameActivity;
import com.zenvotro.nicev.RoundIndicator;
import com.zenvotro.svggraphics.SVGView;

import java.util.ArrayList;

/**
 * The fame game screen: as many questions of one subject as can be answered in 60 seconds. The
 * game is built in the background and the views set up after it (TypedHolder kind 18); the clock
 * ticks through DispatchRunnable5 case 13, answers go through TaggedWrapper.onAnswerSelected.
 */
public class CountdownController extends BaseFragment {
    public View rootView;
    public View slidePanel;
    public SVGView gradeBoxView;
    public TextView questionText;
    public View statusView;
    public FrameLayout dialogContainer;
    public RoundIndicator progressView;
    public ArrayList optionRows;
    public FameGameController game;
    public GameFameActivity activity;
    public SettingsHolder timer;
    public int selectedSubject;
    public int seconds = 60;
    public int remainingSeconds = 60;
    public boolean detached;
    public boolean removing;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_game_million_main, container, false);
        activity = (GameFameActivity) getActivity();
        selectedSubject = getArguments().getInt("subject");
        slidePanel = rootView.findViewById(R.id.question_panel);
        gradeBoxView = (SVGView) rootView.findViewById(R.id.grade_box);
        questionText = (TextView) rootView.findViewById(R.id.question_box);
        statusView = rootView.findViewById(R.id.overlay_view);
        dialogContainer = (FrameLayout) rootView.findViewById(R.id.dialog_container);

        // The fame game has no lifelines: their row holds the clock instead.
        LinearLayout lifelines = (LinearLayout) rootView.findViewById(R.id.life_line_container);
        for (int i = 0; i < lifelines.getChildCount(); i++) {
            lifelines.getChildAt(i).setVisibility(View.GONE);
        }
        progressView = new RoundIndicator(getContext());
        progressView.setIndicatorColor(Color.parseColor("#FFC107"));
        progressView.setTextColor(Color.WHITE);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        lifelines.addView(progressView, new LinearLayout.LayoutParams(size, size));

        timer = new SettingsHolder(new DispatchRunnable5(this, (byte) 13));
        slidePanel.setOnClickListener(new ClickDispatcher(new ControllerHolder(this), (byte) 14));
        loadGame();
        return rootView;
    }

    /** Builds a new game in the background, then shows the start dialog. */
    public final void loadGame() {
        // The option rows are built anew for each game.
        ((ViewGroup) rootView.findViewById(R.id.options_container)).removeAllViews();
        new TypedHolder(new TypedHolder(this, (byte) 18), (byte) 6).runInBackground();
    }

    /** Start or Replay: the clock runs from the full time and the first question shows. */
    public final void startGame() {
        dialogContainer.removeAllViews();
        remainingSeconds = seconds;
        resetViews();
        setControlsEnabled(true);
        slidePanel.animate().translationX(0.0f).setListener(null);
        showQuestion();
        timer.setPolling(true);
    }

    /** The clock full and the option rows blank. */
    public final void resetViews() {
        progressView.setText("" + remainingSeconds);
        progressView.setCompletionLevel(1.0f);
        for (Object row : optionRows) {
            ((SvgOptionRow) row).setText(" ");
            ((SvgOptionRow) row).updateSelection("", false, false);
        }
    }

    public final void showQuestion() {
        QuizQuestion question = game.settings.questions.getCurrent();
        questionText.setText(Html.fromHtml(question.question));
        for (int i = 0; i < optionRows.size(); i++) {
            SvgOptionRow row = (SvgOptionRow) optionRows.get(i);
            boolean shown = i < question.options.length;
            row.svgView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            ((SvgElement) ((DataHolder) row.svgView.svgDocument.data).getByKey("back_grad"))
                    .setAttribute(false, "fill", "url(#SVGID_BLUE)");
            row.setText(shown ? Html.fromHtml(question.options[i]).toString() : " ");
        }
        TextElement text = (TextElement) ((DataHolder) gradeBoxView.svgDocument.data).getByKey("text");
        text.text = "Question " + game.questionCount + "   Score " + game.score;
        text.update();
        gradeBoxView.redraw(true);
    }

    /**
     * After an answer: the next question shows once the marked rows have been seen.
     */
    public final void updateDisplay() {
        game.questionCount++;
        QuizPaper paper = game.settings.questions;
        paper.setCurrentIndex((paper.currentIndex + 1) % paper.questions.size());
        slidePanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!game.finished) {
                    showQuestion();
                }
            }
        }, 600L);
    }

    /** Unactivated play stops after the free questions. */
    public final void showActivationPrompt() {
        timer.setPolling(false);
        setControlsEnabled(false);
        game.finishGame(activity);
        DialogUtils.showMessage(getContext(), "Activate " + AppSettings.productName
                + " to play the Fame Game beyond the free questions.", "Activation Required");
    }

    /**
     * Option rows and the question panel take taps only while enabled; the overlay dims the
     * screen while a dialog is up.
     */
    public final void setControlsEnabled(boolean enabled) {
        statusView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        slidePanel.setEnabled(enabled);
        for (Object row : optionRows) {
            ((SvgOptionRow) row).svgView.setEnabled(enabled);
        }
    }

    /**
     * Brings the question panel back after it was slid aside (ClickDispatcher case 14).
     */
    public final void setPaused(boolean restore) {
        if (restore) {
            slidePanel.animate().translationX(0.0f).setListener(null);
            slidePanel.setOnClickListener(new ClickDispatcher(new ControllerHolder(this), (byte) 14));
        }
    }

    @Override
    public final void onDestroyView() {
        removing = isRemoving();
        if (timer != null) {
            timer.setPolling(false);
        }
        if (game != null && game.player != null) {
            game.player.stop();
            game.player.reset();
            game.player.release();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        detached = true;
        super.onDetach();
    }
}
