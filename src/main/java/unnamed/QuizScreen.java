/*
 * Builds and drives a quiz screen. The constructor inflates the layout, loads a base HTML page
 * into a WebView with a script bridge, wires button and tab listeners, and creates a quick-view
 * grid with one numbered marker per question in each section. Navigation and state changes go
 * through refreshQuestionGrid and updateQuestionView. These read the controller's current
 * ExamAttempt and push freshly built question HTML into the page through renderQuestion. The
 * session's study, started and finished flags decide button labels, whether answers can be edited,
 * and whether scores and correct answers appear. onResume restores the grid, tab and submit state;
 * stopScheduler and hide stop polling and speech.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvotro.nicev.BulbProgressBar;
import com.zenvotro.nicev.NiceTabView;
import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class QuizScreen
{
    /**
     * Supplies the session, adapter, context, timer start and back navigation that the methods
     * below read on each call.
     */
    public final QuestionActionHandler controller;
    public RelativeLayout layout = null;
    public final BulbProgressBar timerView;

    public final RoundButton backButton;
    public final RoundButton bookmarkButton;
    public final RoundButton aiTutorButton;
    public final RoundButton reportErrorButton;
    public final RoundButton calculatorButton;

    public final NiceTabView subjectTab;

    public final TextView questionNoView;
    public final ImageButton voiceButton;
    public boolean started = false;
    public final RoundButton previousButton;
    public final RoundButton nextButton;
    public final RoundButton submitButton;
    public final RoundButton quickViewButton;
    public QuestionGrid quickView;


    /**
     * Set true once onResume has finished restoring the screen.
     */
    public boolean initialized = false;

    /**
     * Holds the question WebView and a ready flag. renderQuestion runs script at once only while
     * ready is true.
     */
    public final ExecutionTask webHelper;
    /**
     * Wraps this screen as its payload. The script bridge and the quick-view grid reach the screen
     * by casting payload back to QuizScreen.
     */
    public final TypedHolder bridge;
    /**
     * Stays null when the session was null at construction, which is why stopScheduler checks it.
     */
    public SettingsHolder scheduler;
    /**
     * Created on first need by initTimer, then reused for starting the timer and for the result
     * view.
     */
    public ExamReport timer = null;

    public QuizScreen(QuestionActionHandler controller, LayoutInflater inflater, ViewGroup container)
    {
        this.controller = controller;
        this.layout = (RelativeLayout) inflater.inflate(R.layout.em_main_handler, container, false);
        ServerResponse.getSpeaker();
        this.bridge = new TypedHolder(this, (byte) 17);

        this.timerView  = layout.findViewById(R.id.timer_view);

        backButton = layout.findViewById(R.id.backButton);
        bookmarkButton = layout.findViewById(R.id.bookmarkButton);
        aiTutorButton = layout.findViewById(R.id.aitutorButton);
        reportErrorButton = layout.findViewById(R.id.reportErrorButton);
        calculatorButton = layout.findViewById(R.id.calculatorButton);

        backButton.setVisibility(View.VISIBLE);
        bookmarkButton.setVisibility(controller.showsBookmark() ? View.VISIBLE : View.GONE);
        aiTutorButton.setVisibility(controller.showsAiTutor() ? View.VISIBLE : View.GONE);
        reportErrorButton.setVisibility(controller.showsReport() ? View.VISIBLE : View.GONE);
        calculatorButton.setVisibility(View.VISIBLE);

        subjectTab = layout.findViewById(R.id.subject_tab);

        questionNoView = layout.findViewById(R.id.question_no_view);
        voiceButton = layout.findViewById(R.id.voice_btn);
        previousButton = layout.findViewById(R.id.previous_button);
        nextButton = layout.findViewById(R.id.next_button);
        submitButton = layout.findViewById(R.id.submit_button);
        quickViewButton = layout.findViewById(R.id.quick_view_button);

        ViewGroup questionContainer = layout.findViewById(R.id.container);
        WebView questionView = layout.findViewById(R.id.question_box);
        TypedHolder bridge = this.bridge;
        // Readiness starts false because the page loaded below finishes later. Until it is ready,
        // renderQuestion posts delayed retries instead of evaluating script.
        ExecutionTask webHelper = new ExecutionTask((byte) 2, false);
        webHelper.ready = false;
        webHelper.view = questionView;
        ((QuizScreen) bridge.payload).controller.context();
        String page = QuizReportHtml.buildPage("");
        questionView.getSettings().setJavaScriptEnabled(true);
        // The asset base URL lets the page reference bundled asset files. Question content is
        // injected later by script, without reloading the page.
        questionView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "UTF-8", null);
        QuestionJsBridge jsBridge = new QuestionJsBridge();
        jsBridge.handler = bridge;
        // Script in the page calls into the bridge holder under the name AppBridge.
        questionView.addJavascriptInterface(jsBridge, "AppBridge");
        this.webHelper = webHelper;

        // Without a session, setup stops here. Listeners, tabs, quickView and scheduler stay
        // unset, so later methods that use them need a session.
        if (((QuizScreen) this.bridge.payload).controller.session() == null)
            return;

        // In study sessions the submit button toggles answers (Show/Hide) and no timer is shown.
        if (((QuizScreen) this.bridge.payload).controller.session().isStudy())
        {
            submitButton.setText("Show");
            timerView.setVisibility(View.GONE);
        }

        // One listener class serves all five buttons. The byte selects the action: 0 voice, 1
        // previous, 2 next, 3 submit, 4 quick view.
        this.voiceButton.setOnClickListener(new QuizButtonListener(this, (byte) 0));
        this.previousButton.setOnClickListener(new QuizButtonListener(this, (byte) 1));
        this.nextButton.setOnClickListener(new QuizButtonListener(this, (byte) 2));
        this.submitButton.setOnClickListener(new QuizButtonListener(this, (byte) 3));
        this.quickViewButton.setOnClickListener(new QuizButtonListener(this, (byte) 4));

        ExamAttempt session = controller.session();

        // Stores each section's question count in tab order; the LinkedHashMap keeps insertion
        // order. The grid below builds one marker per question from these counts.
        LinkedHashMap<String, Integer> subjects = new LinkedHashMap<>();
        for (String key : session.sectionKeys)
        {
            NiceTabView tabView = this.subjectTab;
            ArrayList<TabItem> tabs = tabView.items;
            TabItem tab = new TabItem();
            tab.label = "";
            tab.bounds = new RectF();
            new RectF();
            tab.label = key;
            tabs.add(tab);
            // Marks the tab strip for a new layout pass after a tab is added.
            tabView.layoutValid = false;
            subjects.put(key, session.sectionMap.get(key).questions.size());
        }

        // Tab changes go to this dispatcher. onResume also calls it directly after selecting the
        // session's tab.
        this.subjectTab.tabChangedListener = new ResultDispatcher(this, (byte) 3);

        controller.adapter().getClass();

        TypedHolder gridBridge = this.bridge;
        QuestionGrid quickView = new QuestionGrid();
        quickView.itemListener = null;
        quickView.bridge = gridBridge;
        LinearLayout gridRoot = (LinearLayout) LayoutInflater.from(((QuizScreen) gridBridge.payload).controller.context())
                .inflate(R.layout.em_quick_view, null);
        quickView.root = gridRoot;
        quickView.attemptedLabel = gridRoot.findViewById(R.id.attempted_no_box);
        quickView.itemContainer = gridRoot.findViewById(R.id.item_container);
        quickView.currentGroup = "";
        quickView.focusedMark = null;
        quickView.groupViews = new LinkedHashMap<>();
        // A section with 3 questions gets markers numbered 1, 2 and 3. Each click listener carries
        // the section key and the zero-based index 0, 1 or 2.
        for (String key : subjects.keySet())
        {
            int total = subjects.get(key);
            ArrayList<ScoreMarkView> marks = new ArrayList<>();
            for (int index = 0; index < total; index++)
            {
                int number = index + 1;
                BaseActivity activity = ((QuizScreen) quickView.bridge.payload).controller.context();
                float density = DialogUtils.density();
                ThemedContext themed = new ThemedContext(activity, R.style.quick_number_view);
                ScoreMarkView mark = new ScoreMarkView(themed);
                mark.setNumber(number);
                // Radius 10 dp and focus border 3 dp are converted to pixels; at density 2.0 that
                // is 20 px and 6 px.
                mark.setRadius((int) (10.0F * density));
                mark.setTextSize(15.0F);
                mark.setMarkTextSize(12.0F);
                mark.setFocusBorderSize((int) (density * 3.0F));
                marks.add(mark);
                mark.setOnClickListener(new QuickViewItemClickListener(quickView, mark, key, index));
            }
            quickView.groupViews.put(key, marks);
        }
        this.quickView = quickView;

        this.calculatorButton.setOnClickListener(new ScreenButtonListener(this, (byte) 0));
        this.backButton.setOnClickListener(new ScreenButtonListener(this, (byte) 1));
        this.bookmarkButton.setOnClickListener(new ScreenButtonListener(this, (byte) 2));
        this.aiTutorButton.setOnClickListener(new ScreenButtonListener(this, (byte) 3));
        this.reportErrorButton.setOnClickListener(new ScreenButtonListener(this, (byte) 4));

        // Polling is turned on by onResume for unstarted non-study sessions. It is turned off by
        // stopScheduler and when an attempt starts.
        CompletionUpdater scheduleHandler = new CompletionUpdater(this, (byte) 0);

        scheduler = new SettingsHolder(scheduleHandler);
    }

    public final void stopScheduler()
    {
        // The null check covers a screen built without a session. Speech is stopped either way.
        SettingsHolder scheduler = this.scheduler;
        if (scheduler != null)
            scheduler.setPolling(false);

        ServerResponse.getSpeaker().stopSpeaking();
    }

    /**
     * Leaves the quiz: polling and speech stop, then the host goes back (the classroom returns to
     * its materials).
     */
    public final void hide()
    {
        stopScheduler();
        controller.goBack();
    }

    public final void initTimer()
    {
        // Builds the ExamReport once, hooked to the adapter's timer callback. Later calls find
        // timer set and change nothing.
        ExamAttempt session = controller.session();
        QuestionAdapter reviewer = controller.adapter();
        if (timer == null)
        {
            // Throws on a null session or adapter before any report is built.
            session.getClass();
            timer = new ExamReport(session);
            reviewer.getClass();
            timer.scaleEvenly(reviewer.timerCallback);
        }
    }

    public final void showLogoutDialog() {
        ExamAttempt session = controller.session();
        session.getClass();
        AlertDialogBuilder builder = new AlertDialogBuilder(controller.context());
        builder.setTitle("Log Out");
        builder.params.message = "You are about to log out. Do you want to go ahead?";
        // The positive button's action is DialogClickHandler kind 0. Cancel has no listener.
        builder.setPositiveButton("Log Out", new DialogClickHandler(this, (byte) 0));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    public final void setTabVisible(boolean shown)
    {
        // GONE removes the tab strip from layout, so the views below move up into its space.
        if (shown)
            subjectTab.setVisibility(View.VISIBLE);
        else
            subjectTab.setVisibility(View.GONE);
    }

    public final void updateQuestionView()
    {
        QuestionActionHandler controller = this.controller;
        ExamAttempt session = controller.session();

        QuizPaper section = this.controller.session().currentSection();
        QuizQuestion question = section.getCurrent();
        // Incremented on every call, so this counts how often the question was shown, not how
        // often it was answered.
        question.attemptCount++;

        QuestionGrid quickView = this.quickView;
        Pair<Integer, Integer> progress = quickView.progress();
        // Shows the grid's progress pair as "first/second", for example 4/10.
        String position = progress.first + "/" + progress.second;
        this.quickViewButton.setText(position);

        // Options accept clicks only before the attempt starts. Correct answers and explanations
        // show only once it is finished.
        renderQuestion(question, session.statusText(), !session.started, session.finished);
        ArrayList<String> order = session.sectionKeys;
        ArrayList<String> keys = order;
        String activeKey = session.currentKey;
        int tabIndex = keys.indexOf(activeKey);
        // Previous is hidden only at question 0 of the first section. INVISIBLE keeps its space,
        // so the button row does not shift.
        boolean atFirst = tabIndex == 0 && session.currentSection().currentIndex == 0;

        this.previousButton.setVisibility(atFirst ? View.INVISIBLE : View.VISIBLE);

        ArrayList<String> allKeys = session.sectionKeys;
        int currentTabIndex = allKeys.indexOf(session.currentKey);

        // Next is hidden at the last question of the last section. With 3 sections and 5 questions
        // in the last one, that is section index 2 with currentIndex 4.
        int lastTab = allKeys.size() - 1;
        boolean onLastTab = currentTabIndex == lastTab;
        boolean atLastQuestion = false;
        if (onLastTab)
        {
            QuizPaper currentSection = session.currentSection();
            int offset = currentSection.currentIndex;
            int offsetMax = currentSection.questions.size() - 1;
            atLastQuestion = offset >= offsetMax;
        }

        if (onLastTab && atLastQuestion)
            this.nextButton.setVisibility(View.INVISIBLE);
        else
            this.nextButton.setVisibility(View.VISIBLE);

        int focusedIndex = section.currentIndex;
        String activeGroup = quickView.currentGroup;
        // Focus moves only after a group has been chosen; refreshQuestionGrid sets currentGroup.
        // The index comes from the current section, so currentGroup must name that section or
        // get() can go out of range.
        if (activeGroup != null && activeGroup.length() != 0)
        {
            ScoreMarkView focused = quickView.focusedMark;
            if (focused != null)
                focused.setIsFocused(false);
            quickView.groupViews.get(quickView.currentGroup).get(focusedIndex).setIsFocused(true);
            quickView.focusedMark = quickView.groupViews.get(quickView.currentGroup).get(focusedIndex);
        }

        String subject = section.subject;
        int questionIndex = section.currentIndex;

        // The value passed last is true only for a finished, non-study attempt.
        boolean showCorrect = session.isStudy() || !session.finished;
        int offset1 = questionIndex + 1;
        quickView.showQuestion(subject, offset1, question, !showCorrect);
    }

    public final void refreshQuestionGrid()
    {
        // Rebuilds the grid for the current section. Markers are detached from old rows and laid
        // out in columns, the current one is focused, then updateQuestionView redraws everything
        // else.
        QuizPaper section = this.controller.session().currentSection();
        String key = section.subject;

        QuestionGrid quickView = this.quickView;
        ScoreMarkView focused = quickView.focusedMark;
        if (focused != null)
            focused.setIsFocused(false);
        quickView.currentGroup = key;

        List<ScoreMarkView> cards = quickView.groupViews.get(key);
        int currentIndex = section.currentIndex;

        LinearLayout panel = quickView.itemContainer;
        panel.removeAllViews();

        // Column count and widths follow from the screen width and the marker size
        float density = DialogUtils.density();
        int margin = (int) ((float) QuestionGrid.MARGIN * density);
        byte sizeDp = QuestionGrid.ITEM_SIZE;
        int screenWidth = DialogUtils.screenWidth();
        int sizePx = (int) ((float) sizeDp * density) + margin;
        // For example, a 1080 px screen with sizePx 120 gives 9 columns, each spanning 120 px,
        // with innerSpan 120 minus two margins. The screen must fit at least one cell, or columns
        // is 0 and the next division throws ArithmeticException.
        int columns = screenWidth / sizePx;
        int spanPx = screenWidth / columns;
        int innerSpan = spanPx - margin * 2;

        float weightScale = DialogUtils.density();
        // Repeats the column count from the same terms, so each cell gets an equal share: 9
        // columns gives 1/9.
        float columnWeight = 1.0F / (float) (DialogUtils.screenWidth()
                / ((int) ((float) sizeDp * weightScale) + (int) ((float) QuestionGrid.MARGIN * weightScale)));

        float dpScale = DialogUtils.density();
        int spacingDp = (int) ((float) QuestionGrid.MARGIN * dpScale);

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(-1, -2);

        cellParams.setMargins(spacingDp, spacingDp, spacingDp, spacingDp);

        ArrayList<View> fresh = new ArrayList<>();
        for (ScoreMarkView card : cards)
        {
            // A view can have only one parent, so each marker is removed from its previous row
            // before layoutItems adds it again.
            ViewGroup holder = (ViewGroup) card.getParent();
            if (holder != null)
                holder.removeView(card);

            fresh.add(card);
        }

        UiUtils.layoutItems(quickView.itemContainer, fresh, columnWeight, cellParams, innerSpan, spacingDp);
        // Focus uses key, which was just stored in currentGroup, so updateQuestionView below moves
        // focus within the same group.
        quickView.groupViews.get(key).get(currentIndex).setIsFocused(true);
        quickView.focusedMark = quickView.groupViews.get(key).get(currentIndex);
        this.updateQuestionView();
    }

    public final void onSubmitClicked()
    {
        // In study mode, flips finished to show or hide answers and returns. Otherwise the first
        // press starts the attempt and refreshes markers and question. Every non-study press then
        // updates the button, makes sure the timer exists, starts it through the controller and
        // shows results if the attempt is scorable.
        ExamAttempt session = controller.session();
        if (session.isStudy())
        {
            if (session.finished)
            {
                session.finished = false;
            } else
            {
                session.finished = true;
            }

            updateQuestionView();
            updateSubmitButton();
            return;
        }

        if (!session.started)
        {
            controller.session().startAttempt();
            // Polling stops once the attempt starts; onResume likewise polls only unstarted
            // sessions.
            scheduler.setPolling(false);
            updateQuestionStatus();
            updateQuestionView();
        }
        updateSubmitButton();
        initTimer();
        this.controller.startTimer(timer);

        showResultIfDone();
    }

    public final void updateQuestionStatus()
    {
        ExamAttempt session = this.controller.session();

        // Marker i of each group stands for question i of that section, so the counts taken in the
        // constructor must still match the sections.
        for (String key : session.sectionMap.keySet())
        {
            QuizPaper section = session.sectionMap.get(key);

            int pos = 0;
            List<ScoreMarkView> cards = quickView.groupViews.get(key);
            for (QuizQuestion question : section.questions)
            {
                // Scores and skipCount appear only for a finished non-study attempt. The attempted
                // state is updated in every case.
                boolean showScores = session.finished && !session.isStudy();
                ScoreMarkView card = cards.get(pos);
                card.setAddMark(showScores);
                if (showScores)
                {
                    card.setScore((float) question.getScore());
                    card.setTimeSpent(question.skipCount);
                }

                card.setAttempted(question.hasUserAnswer());
                card.invalidate();

                pos++;
            }
        }
    }

    public final void renderQuestion(QuizQuestion question, String label, boolean interactive, boolean showAnswers)
    {
        // Assembles question, options, answer input and explanation into one HTML string,
        // URL-encodes it and passes it to the page's SetToDocument function.
        String labelText = "Question " + label;
        questionNoView.setText(labelText);


        ExecutionTask webHelper = this.webHelper;
        webHelper.getClass();
        String header = StringUtil.wrap("<div class=\"question\">",
                question.question, "</div>");
        StringBuilder bodyBuilder = new StringBuilder(header);

        String optionsBlock = "";
        if (question.hasMultipleOptions())
        {
            int selectedIndex = 0;
            try
            {
                // If the user answer cannot be parsed, selectedIndex stays 0. That matches no
                // option, since options are numbered from 1.
                selectedIndex = CursorUtil.parseOption(question.userAnswer);
            } catch (Exception ignored)
            {
            }
            int correctIndex = CursorUtil.parseOption(question.correctAnswer);

            String fragment = "";
            for (int i = 0; i < question.optionCount; i++)
            {
                String handler = "";
                if (interactive)
                {
                    // Options are numbered from 1 in script calls and ids: i = 0 becomes
                    // selectOption(1), radio1 and letter A.
                    handler = "onclick=\"selectOption(" + (i + 1) + ", event)\"";
                }

                String iconMarkup = "<div class=\"svg-wrapper\"><div class=\"svg-placeholder\"></div></div>";
                // With answers shown, the correct option gets the check icon and a wrongly chosen
                // one the cross. When the chosen option is correct, the check wins. Other options
                // keep the placeholder.
                if (showAnswers)
                {
                    int key = i + 1;
                    if (correctIndex == key)
                    {
                        iconMarkup = "<svg class=\"svg-icon correct\" xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><path d=\"M9 16.2l-4.2-4.2 1.4-1.4L9 13.4l8.8-8.8 1.4 1.4z\" /></svg>";
                    } else if (selectedIndex == key)
                    {
                        iconMarkup = "<svg class=\"svg-icon wrong\" xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"> " +
                                "<path d=\"M18.3 5.7L12 12l6.3 6.3-1.4 1.4L12 13.4 5.7 18.7 4.3 17.3 10.6 12 4.3 6.7 5.7 5.3 12 10.6l6.3-6.3z\" />" +
                                "</svg>";
                    }
                }

                String letterChar = new String(Character.toChars(65 + i));
                int entryIndex = i + 1;
                boolean isChecked = selectedIndex == entryIndex;
                String checkedAttr = "";
                if (isChecked) checkedAttr = "checked";

                fragment += String.format(
                        "<li class=\"option\" %s>\n" +
                                "    <div class=\"option-letter\">%s</div>\n" +
                                "    <div class=\"svg-wrapper\">%s</div>\n" +
                                "    <input type=\"radio\" class=\"radio\" id=\"radio%d\" name=\"option\" %s />\n" +
                                "    <div class=\"option-text\">%s</div>\n" +
                                "</li>", handler, letterChar, iconMarkup, entryIndex, checkedAttr, question.options[i]);
            }

            optionsBlock = StringUtil.wrap("<ul class=\"options\">",
                    fragment, "</ul>");
            // checkedOption tells page script which option starts selected; 0 means none.
            optionsBlock = new StringBuilder(optionsBlock).
                    append("<script> checkedOption=").
                    append(selectedIndex)
                    .append("; </script>").toString();
        }
        bodyBuilder.append(optionsBlock);

        String inputBlock = "";
        // Uses a text field for isSingleOption or gradingMode 1, and a four-row textarea for
        // gradingMode 2.
        if (question.isSingleOption() || question.gradingMode == 2 || question.gradingMode == 1)
        {
            String answerText = question.userAnswer;
            // Escaped so quotes or angle brackets in the answer cannot end the value attribute or
            // textarea early.
            if (answerText != null)
                answerText = TextUtils.htmlEncode(answerText);
            String disabledAttr = "";
            if (!interactive)
            {
                disabledAttr = " disabled ";
            }
            if (question.isSingleOption() || question.gradingMode == 1)
            {
                inputBlock = ViewStringUtils.concatFiveStrings("<div class=\"input-container\">\n    <label for=\"answer\" class=\"input-label\">Provide your answer:</label>\n" +
                        "    <input type=\"text\" id=\"answer\" class=\"answer-input\" placeholder=\"Type your answer here...\" value=\"", answerText, "\" ",
                        disabledAttr, " onkeyup=\"OnInputTextChanged(event)\" > </div>");
            } else
            {
                inputBlock = ViewStringUtils.concatFiveStrings("<div class=\"input-container\">\n    <label for=\"answer\" class=\"input-label\">Provide your answer:</label>\n" +
                        "    <textarea rows=\"4\" id=\"answer\" class=\"answer-input\" placeholder=\"Type your answer here...\" ", disabledAttr,
                        " onkeyup=\"OnInputTextChanged(event)\">", answerText, "</textarea>\n</div>");
            }
        }
        bodyBuilder.append(inputBlock);
        String explanationBlock = "";
        if (showAnswers && question.hasExplanation())
        {
            String topic = "";
            // The topic line appears only when non-empty, and the difficulty line only when
            // difficulty is above 0.
            if (question.topic != null && !question.topic.isEmpty())
            {
                topic = StringUtil.wrap("<div><strong>Topic: </strong> ",
                        question.topic, "</div>");
            }
            String difficulty = "";
            if (question.difficulty > 0)
            {
                String difficultyName = QuizQuestion.difficultyName(question.difficulty);
                difficulty = StringUtil.wrap("<div><strong>Difficulty Level: </strong> ",
                        difficultyName, "</div><br>");
            }
            explanationBlock = StringUtil.concatToBuilder("<div class=\"explanation\"><h3>Explanation</h3>",
                    topic, difficulty, " <div>", question.explanation).append("</div></div>").toString();
            bodyBuilder.append(explanationBlock);
        }

        String html = bodyBuilder.toString();
        html = QuizReportHtml.replaceBorderColor(html);

        try
        {
            // URL-encoding leaves no quote or newline in the text, so it cannot break out of the
            // single-quoted literal in the script call.
            html = URLEncoder.encode(html, "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
        }

        String call = StringUtil.wrap("SetToDocument('", html, "');");
        if (webHelper.ready)
        {
            ((WebView) webHelper.view).evaluateJavascript(call, null);

        } else
        {
            // The page is not loaded yet, so try again shortly
            TaskRunnable retry = new TaskRunnable(webHelper, call, (byte) 23);
            AsyncRunner.mainHandler.postDelayed(retry, 700L);
        }
    }

    public final void updateSubmitButton()
    {
        // Picks label and icon from session state. Study shows Show or Hide depending on finished.
        // A started, scorable attempt shows Result. A started but unscorable one disables the
        // button and keeps Submit. Any other state shows Submit. Each bitmap is loaded once,
        // tinted white where needed, and cached in a static KeyedValues field.
        ExamAttempt session = controller.session();

        Bitmap img = KeyedValues.submitIcon;
        if (img == null)
        {
            img = IconUtils.loadBitmap(AppController.getInstance().getApplicationContext(), R.drawable.submit);
            KeyedValues.submitIcon = img;
        }
        String label = "Submit";


        if (session.isStudy())
        {
            if (session.finished)
            {
                label = "Hide";
                img = KeyedValues.hideIcon;
                if (img == null)
                {
                    Bitmap bmp = IconUtils.loadBitmap(AppController.getInstance().getApplicationContext(), R.drawable.ic_hide);
                    img = IconUtils.tint(bmp, Color.WHITE);
                    KeyedValues.hideIcon = img;
                }
            } else
            {
                label = "Show";
                img = KeyedValues.showIcon;
                if (img == null)
                {
                    Bitmap bmp = IconUtils.loadBitmap(AppController.getInstance().getApplicationContext(), R.drawable.ic_show);
                    img = IconUtils.tint(bmp, Color.WHITE);
                    KeyedValues.showIcon = img;
                }
            }
        } else if (session.started)
        {
            if (session.isScorable())
            {
                label = "Result";
                img = KeyedValues.resultIcon;
                if (img == null)
                {
                    Bitmap bmp = IconUtils.loadBitmap(AppController.getInstance().getApplicationContext(), R.drawable.ic_result_bar);
                    img = IconUtils.tint(bmp, Color.WHITE);
                    KeyedValues.resultIcon = img;
                }
            } else
            {
                submitButton.setEnabled(false);
            }

        }

        submitButton.setText(label);
        submitButton.setIcon(img);
    }

    public final void showResultIfDone()
    {
        QuestionActionHandler controller = this.controller;
        ExamAttempt session = controller.session();
        controller.adapter();

        // Results open only when the session is scorable, and they use the shared timer report.
        if (session.isScorable())
        {
            initTimer();
            ResultPresenter presenter = new ResultPresenter(timer, "");
            presenter.populateResultView(controller.context());
        }
    }

    public final void onResume()
    {
        // Marker status is refreshed only when remainingCount differs from totalCount.
        // refreshQuestionGrid then runs either way and also redraws the question.
        ExamAttempt session = controller.session();
        if (session.remainingCount() != session.totalCount)
            this.updateQuestionStatus();

        this.refreshQuestionGrid();

        // Polling runs only for an unstarted, non-study session.
        if (!session.isStudy() && !session.started)
            scheduler.setPolling(true);

        String currentKey = session.currentKey;
        NiceTabView subjectTab = this.subjectTab;
        ArrayList<TabItem> labels = subjectTab.items;
        // Finds the tab whose label equals currentKey; idx stays -1 if none matches.
        int idx = -1;
        for (int i = 0; i < labels.size(); i++)
        {
            if (labels.get(i).label.equals(currentKey))
            {
                idx = i;
                break;
            }
        }
        // With no matching tab, tab selection and the listener call are skipped.
        if (idx >= 0)
        {
            subjectTab.layoutTabs();
            subjectTab.setCurrentTabIndex(idx);
            ResultDispatcher listener = subjectTab.tabChangedListener;
            if (listener != null)
                listener.accept(idx);
        }

        // For a started session this replays onSubmitClicked to restore the button. That also
        // starts the timer again through the controller and can open results.
        if (session.started)
        {
            this.onSubmitClicked();
        }

        this.initialized = true;
    }
}
