/*
 * Runs a map quiz screen over an SVG map. onCreateView picks a study or game layout from the
 * "Mode" extra, sets up the map, timer dial and panel, and starts background setup tasks. In game
 * mode startGame resets the shared CountdownState and its QuestionBuilder, showQuestion fills the
 * panel and starts timer polling, and showResults colours targets and selections, writes an HTML
 * summary, plays a sound and offers Next or Restart. Each colouring pass looks elements up by id
 * under the map's root group after resetMapColors repaints the base colours. The game and timer
 * fields must be set before startGame, showQuestion or showResults runs.
 */
package unnamed;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.RoundIndicator;
import com.zenvotro.nicev.SVGButtonView;
import com.zenvotro.svggraphics.SVGView;
import com.gallatec.ncee.R;

import java.util.ArrayList;

public class GameMapFragment extends BaseFragment {

    public Dispatcher renderer;
    /**
     * Read from the "location_index" intent extra in onCreateView.
     */
    public int locationIndex = 0;
    public ArrayList<String> regionList;
    public Spinner searchBox;
    public ImageView flagView;
    public SVGView mapView;
    public RoundIndicator timerView;
    public ProgressBar progressBar;
    public LinearLayout questionContainer;
    public TextView questionBox;
    public TextView solutionBox;
    public SVGView questionNoBox;
    public SVGButtonView nextButton;
    public ImageButton shareButton;
    public ImageButton hideShowButton;
    public QuestionSource questionSource;
    /**
     * Shared quiz state read and written by startGame, showQuestion and showResults; onDestroyView
     * is the only method here that checks it for null.
     */
    public CountdownState game = null;
    /**
     * Controls timer polling: switched on in showQuestion and off in showResults and
     * onDestroyView.
     */
    public SettingsHolder timer;
    /**
     * Replaced by the "Mode" extra; any value containing "study" in any letter case selects the
     * study layout.
     */
    public String mode = "";
    public Handler mainHandler;


    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {

    }

    /**
     * Switches polling off and stops, resets and releases the game's audio player before the base
     * class tears the view down; the null checks let this run when no game or timer was assigned.
     */
    @Override
    public final void onDestroyView() {
        if (timer != null) {
            timer.setPolling(false);
        }

        if (game != null) {
            MediaPlayer audioPlayer = game.player;
            if (audioPlayer != null) {
                audioPlayer.stop();
                audioPlayer.reset();
                audioPlayer.release();
            }
        }
        super.onDestroyView();
    }

    /**
     * Finds the elements for the given ids under the map's root group, the tertiary member of the
     * document data, and animates the view to fit them, passing duration and fill straight to
     * animateFitTo.
     */
    public final void highlightRegions(ArrayList<String> targets, int duration, float fill) {
        SvgElement rootGroup = (SvgElement) ((DataHolder) mapView.svgDocument.data).tertiary;
        ArrayList<SvgElement> elements = rootGroup.findElementsById(targets);
        mapView.animateFitTo(elements, duration, fill);
    }

    /**
     * Slides the panel left by its own width and fades it out, or slides it back in. The panel is
     * made visible before it slides in and is hidden only when the slide out ends.
     */
    public final void toggleQuestionPanel() {
        if (questionContainer.getVisibility() == View.VISIBLE) {
            // Moving by minus the current width puts the panel fully past its left edge while it
            // fades.
            questionContainer.animate().
                    translationX(-questionContainer.getWidth()).
                    alpha(0.0f).setListener(new PanelAnimationListener(false));
        } else {
            questionContainer.setVisibility(View.VISIBLE);
            questionContainer.animate().
                    translationX(0).
                    alpha(1.0f).setListener(new PanelAnimationListener(true));
        }
    }

    /**
     * Sets the fill attribute on every element matched by ids, then redraws the map once after all
     * changes instead of once per element.
     */
    public final void fillRegions(String fillColor, ArrayList<String> ids) {
        SvgElement rootGroup = (SvgElement) ((DataHolder) mapView.svgDocument.data).tertiary;
        ArrayList<SvgElement> elements = rootGroup.findElementsById(ids);
        for (SvgElement paths : elements) {
            paths.setAttribute(false, "fill", fillColor);
        }
        mapView.redraw(true);
    }

    public final void resetMapColors() {
        // Grey goes on the whole root group first and the dark colour on the source's regions
        // second; in the reverse order the grey would cover the regions. Colours from an earlier
        // question or result are lost.
        SvgElement rootGroup = (SvgElement) ((DataHolder) mapView.svgDocument.data).tertiary;
        rootGroup.setAttribute(true, "fill", "#9E9E9E");
        fillRegions("#455A64", questionSource.getRegions());
    }

    /**
     * Prepares the panel for game.questionBuilder's current question. The flag is reloaded only when
     * useLookup is set; otherwise the previous bitmap stays.
     */
    public final void showQuestion() {
        // Stays hidden until showResults offers Next or Restart.
        nextButton.setVisibility(View.GONE);
        QuestionBuilder builder = game.questionBuilder;
        Spanned spannedString = Html.fromHtml(builder.questionText);
        questionBox.setText(spannedString);
        // Clears the summary left by the previous showResults.
        solutionBox.setText("");
        if (builder.useLookup) {
            Bitmap bitmap = IconUtils.loadBitmap(getHostContext(), builder.key);
            flagView.setImageBitmap(bitmap);
        }
        resetMapColors();
        // Matches the timeLimit of 30 set in startGame.
        timerView.setText("30");
        // A full dial for a fresh question; onCreateView starts it at 0.30.
        timerView.setCompletionLevel(1.0f);
        timer.setPolling(true);

        // update question number

        DataHolder questionNumberSvg = (DataHolder) questionNoBox.svgDocument.data;
        TextElement text = (TextElement) questionNumberSvg.getByKey("text");
        // Shows level over group count: level 3 with 10 groups gives "3 / 10".
        int questionNo = game.level;
        String message = questionNo + " / " + game.questionBuilder.groups.size();
        text.text = message;
        // Refreshes the element from its new text before the view redraws.
        text.update();
        questionNoBox.redraw(true);
    }

    public final void showResults() {
        // The fit fill drops from 0.95 to 0.7 when exactly one region is selected, and the zoom
        // level below drops from 0.98 to 0.7 in the same case.
        float fillPercent = 0.95f;

        QuestionBuilder quiz = game.questionBuilder;
        resetMapColors();

        // show selected regions
        fillRegions("#FF5722", quiz.targets);
        // Selected regions are filled after the targets, so a region in both lists ends green and
        // only unselected targets stay orange; targets [A, B] with selected [A] leave A green and
        // B orange.
        fillRegions("#4CAF50", quiz.selected);

        // highlight regions
        SvgElement rootGroup = (SvgElement) ((DataHolder) mapView.svgDocument.data).tertiary;

        ArrayList<SvgElement> fillElements = rootGroup.findElementsById(quiz.selected);
        if (quiz.selected.size() == 1) {
            fillPercent = 0.7f;
        }
        int transitionTime = 800;
        // Both fit animations run for 800 over the selected elements; the later call passes
        // zoomLevel instead of fillPercent.
        mapView.animateFitTo(fillElements, transitionTime, fillPercent);
        float zoomLevel = 0.98f;
        if (quiz.selected.size() == 1) {
            zoomLevel = 0.7f;
        }
        highlightRegions(quiz.selected, transitionTime, zoomLevel);

        // show answers
        StringBuilder message = new StringBuilder("<b>Your Selection</b><ul>");
        // Each target also in the selection is listed plainly and any other is wrapped in a red
        // span; with targets [A, B] and selected [A], B appears red.
        for (Object item : quiz.targets) {
            String target = (String) item;
            if (quiz.selected.contains(target)) {
                message.append("<li>  ").append(target).append("</li>");
            } else {
                String formatString = "<span style=\"color:#ff0000;\"> ";
                message.append("<li>  ").append(formatString).
                        append(target).append("</span>").append("</li>");
            }
        }

        message.append("</ul>").append("<b>Correct Selection</b>");
        //noinspection StringBufferReplaceableByString
        message = new StringBuilder((new StringBuilder(message.toString())).append("<ul><li>").toString());
        message.append(ListUtils.join("</li><li>", quiz.selected)).append("</li></ul>");


        Spanned SText = Html.fromHtml(message.toString());
        solutionBox.setText(SText);

        // play sounds
        game.finished = true;
        // Three outcomes: answered on the last level plays the winner sound and ends the game as
        // won; answered with levels left plays applause and does not call endGame; unanswered
        // plays boo and ends the game as lost.
        if (quiz.isAnswered()) {
            boolean fullMarks = game.level == game.questionBuilder.groups.size();
            if (fullMarks) {
                String applauseSound = "sound/winner.mp3";
                game.playSound(getHostContext(), applauseSound);
                game.endGame(true);
            } else {
                String applauseSound = "sound/applause.mp3";
                game.playSound(getHostContext(), applauseSound);
            }
        } else {
            String booSound = "sound/boo.mp3";
            game.playSound(getHostContext(), booSound);
            game.endGame(false);

        }

        // display next or restart button
        if (quiz.isAnswered() && (game.level != game.questionBuilder.groups.size())) {
            nextButton.setText("Next");
            nextButton.applyGradient("#388E3C");
        } else {
            nextButton.setText("Restart");
            nextButton.applyGradient("#9C27B0");
        }
        nextButton.setVisibility(View.VISIBLE);
        timer.setPolling(false);
        // Reopens the panel if it was hidden, so the summary is in view.
        if (questionContainer.getVisibility() != View.VISIBLE) {
            toggleQuestionPanel();
        }
    }

    public final void startGame() {
        // without activation a game only starts for short map names ending in "ica"
        boolean validGameMode = AppSettings.activated || ((((String) questionSource.mapName).endsWith("ica"))
                && (((String) questionSource.mapName).length() < 8.4));
        // The int length is compared with 8.4, so only names of eight characters or fewer pass;
        // when the check fails nothing is reset or shown.
        if (validGameMode) {
            game.level = 1;
            QuestionBuilder quiz = game.questionBuilder;
            // The builder is reset to index 0 and its groups rebuilt before nextQuestion runs;
            // showQuestion comes last and reads the builder's state.
            quiz.index = 0;
            quiz.buildGroups();
            quiz.nextQuestion();
            game.finished = false;
            // The 30 matches the "30" label showQuestion writes on the timer dial.
            game.timeLimit = 30;
            game.elapsedTicks = 0;
            String positiveSound = "sound/game_on.mp3";
            game.playSound(getHostContext(), positiveSound);
            showQuestion();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_map_main, container, false);

        Intent intent = getHostActivity().getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry extras and a "Mode" string, since both are dereferenced
        // without checks.
        locationIndex = extras.getInt("location_index");
        mode = extras.getString("Mode");
        mainHandler = new Handler(Looper.getMainLooper());

        hideShowButton = view.findViewById(R.id.hide_show_btn);
        hideShowButton.setOnClickListener(new ActionClickListener3());

        mapView = (SVGView) view.findViewById(R.id.svg_view);
        mapView.panEnabled = true;
        mapView.zoomEnabled = true;
        // Taps on the map go to the game through TaggedWrapper's map case.
        mapView.touchSelection = new TaggedWrapper(this, (byte) 19);

        timerView = view.findViewById(R.id.timer_view);
        timerView.setFillColor(getResources().getColor(R.color.whiteSmoke));
        // The dial starts at 0.30 and hidden; showQuestion fills it to 1.0.
        timerView.setCompletionLevel(0.30f);
        timerView.setIndicatorThickness(0.25f);
        int indicatorColor = Color.parseColor("#FFC107");
        timerView.setIndicatorColor(indicatorColor);
        timerView.setTextColor(getResources().getColor(R.color.almostBlackColor));

        questionContainer = view.findViewById(R.id.question_container);

        shareButton = view.findViewById(R.id.share);
        shareButton.setVisibility(View.GONE);
        // Study mode never assigns solutionBox, nextButton or questionNoBox, leaving them null, so
        // showQuestion and showResults need the game layout.
        if (mode.toLowerCase().contains("study")) {
            // hide the timerView
            timerView.setVisibility(View.GONE);
            // inflate the study mode main layout into the questionContainer
            View studyModeView = inflater.inflate(R.layout.game_map_study_mode, questionContainer, true);
            searchBox = (Spinner) studyModeView.findViewById(R.id.search_box);
            questionBox = (TextView) studyModeView.findViewById(R.id.question_box);
            flagView = (ImageView) studyModeView.findViewById(R.id.flag_view);
            String studyMessage = "Click on any region on the map to learn about the location. You" +
                    " can also select a location from the above dropdown.";
            questionBox.setText(studyMessage);
        } else {
            // inflate the game mode main layout into the questionContainer
            View gameModeView = inflater.inflate(R.layout.game_map_game_mode, questionContainer, true);
            questionNoBox = (SVGView) gameModeView.findViewById(R.id.question_no_box);
            questionNoBox.loadSvg(AssetReader2.readAsset(getHostContext(), "app/svg/question_no_box.svg"));
            nextButton = gameModeView.findViewById(R.id.next_button);
            nextButton.loadSvg(AssetReader2.readAsset(getHostContext(), "app/svg/button_round_corner.svg"));
            questionBox = (TextView) gameModeView.findViewById(R.id.question_box);
            solutionBox = (TextView) gameModeView.findViewById(R.id.solution_box);
            flagView = (ImageView) gameModeView.findViewById(R.id.flag_view);
        }
        progressBar = view.findViewById(R.id.progress_bar);

        // Timer and panel start hidden in both modes; the study branch's earlier hide of the timer
        // is repeated here.
        timerView.setVisibility(View.GONE);
        questionContainer.setVisibility(View.GONE);

        // chain the setup tasks and start them
        TypedHolder loadTask = new TypedHolder(this, (byte) 24);
        // The first holder is wrapped in a second, and only the outer one is started in the
        // background.
        new TypedHolder(loadTask, (byte) 6).runInBackground();

        return view;
    }

    /**
     * Carries the direction of the slide and sets the panel's final visibility when the animation
     * ends; start, cancel and repeat do nothing.
     */
    class PanelAnimationListener implements Animator.AnimatorListener {
        boolean expanded;

        PanelAnimationListener(final boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public void onAnimationStart(final Animator animation) {
        }

        @Override
        public void onAnimationEnd(final Animator animation) {
            if (expanded) {
                questionContainer.setVisibility(View.VISIBLE);
            } else {
                questionContainer.setVisibility(View.GONE);
            }

        }

        @Override
        public void onAnimationCancel(final Animator animation) {

        }

        @Override
        public void onAnimationRepeat(final Animator animation) {

        }
    }

    /**
     * Attached to hideShowButton in onCreateView; each tap toggles the panel.
     */
    private class ActionClickListener3 implements View.OnClickListener {
        ActionClickListener3() {
        }

        @Override
        public void onClick(final View v) {
            toggleQuestionPanel();
        }
    }
}
