/*
 * Routes an asynchronous result to one of sixteen numbered behaviours, or to a default one, picked
 * by the caseId fixed at construction; first and second carry whatever that behaviour needs.
 * Several cases turn results into screens: analysis charts and HTML statistics, a class progress
 * dialog, a materials and quiz report, and attempt counts on an exam list. Others hand a result on
 * to another callback, such as exam score submission, file opening, chat persistence and speech
 * input. Case 6 fills a two-slot Boolean[] with first-attempt and best-attempt flags, and case 7
 * forwards such an array to a wrapped DispatchCallback whose case 11 reads it. Each branch casts
 * first, second and value to fixed types, so a callback built with the wrong objects for its
 * caseId fails with ClassCastException only when onResult runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallatec.qualera.AnalysisActivity;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.db.LectureTestTable;
import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;
import com.qualera.db.TutorChatTable;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Shared callback whose behaviour is selected by {@code caseId}; the two captured
 * objects are interpreted differently for each case.
 */
public final class DispatchCallback implements Callback {
    /**
     * Cast inside onResult to whatever type the current caseId expects; nothing is checked when
     * the callback is built.
     */
    public final Object first;
    /**
     * Chooses the branch in onResult: values 0 through 15 each have a case, and every other value
     * falls through to the default speech-input branch.
     */
    public final byte caseId;
    /**
     * Second captured object, cast per case just like first; in case 7 and case 6 it is the shared
     * Boolean[] flag array.
     */
    public final Object second;

    /**
     * The argument order (first, second, caseId) differs from the field order, so callers must
     * pass the byte last.
     */
    public DispatchCallback(Object first, Object second, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object value) {
        // The runtime type of value depends on the branch: a List for cases 0, 8, 9, 13 and 15, an
        // Intent for 3, 4 and the default, and a table or report object elsewhere.
        switch (caseId) {
            // Renders analysis results: dismisses the loading dialog, then either shows the empty
            // view or redraws both trend charts and the HTML statistics report from the list.
            case 0: {
                AnalysisActivity analysisActivity = (AnalysisActivity) first;
                AppDialog appDialog = (BaseDialog) second;
                List list = (List) value;
                int sharedFlag = AnalysisActivity.sharedFlag;
                appDialog.dismiss();
                // With an empty list only emptyView is shown and the branch returns, leaving the
                // charts and report from any earlier run untouched.
                analysisActivity.emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                analysisActivity.contentView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                if (list.size() != 0) {
                    // Stored on the activity first because the rest of the branch, and the stats
                    // helpers, read the list back through analysisActivity.results.
                    analysisActivity.results = list;
                    String[] metricNames = analysisActivity.metricNames;
                    // The spinner position picks the metric name, which labels both titles and the
                    // y axes and decides through isScore whether raw scores or percentages are
                    // plotted.
                    String metric = metricNames[analysisActivity.metricSpinner.getSelectedItemPosition()];
                    ChartRenderer practicePlot = analysisActivity.practiceChart.graphModel;
                    // applyTheme receives the negation of isDarkTheme, so the charts get the light
                    // styling whenever the app is not in dark theme.
                    practicePlot.applyTheme(!UiUtils.isDarkTheme());
                    analysisActivity.practiceTitle.setText("Practice " + metric + " Trend");
                    // Both overlay lists are cleared before new series are added, so a rerun
                    // replaces the plotted lines instead of stacking them.
                    ArrayList practiceSeries = (ArrayList) practicePlot.overlays;
                    practiceSeries.clear();
                    ChartRenderer subjectPlot = analysisActivity.subjectChart.graphModel;
                    subjectPlot.applyTheme(!UiUtils.isDarkTheme());
                    analysisActivity.subjectTitle.setText("Subject " + metric + " Trend");
                    ArrayList subjectSeries = (ArrayList) subjectPlot.overlays;
                    subjectSeries.clear();
                    // Stroke width is 2 density units, point size 3 and outline 1.5; on a screen
                    // with density 2.0 that is 4, 6 and 3 pixels.
                    float density = analysisActivity.getResources().getDisplayMetrics().density * 2.0f;
                    float density2 = analysisActivity.getResources().getDisplayMetrics().density * 3.0f;
                    float size = density2 / 2.0f;
                    boolean isScore = metric.equals("Score");
                    // results was just set to the non-empty list, so this block runs whenever the
                    // outer check passes.
                    if (!analysisActivity.results.isEmpty()) {
                        // One Double per result, taken by ScoreMapper as either the score or the
                        // percentage according to isScore, in the order of the results list.
                        List<Double> list2 = (List) analysisActivity.results.stream().map(new ScoreMapper(isScore)).collect(Collectors.toList());
                        PointSeriesGenerator lineSeries = new PointSeriesGenerator((byte) 1);
                        lineSeries.color = NetworkUtils2.color(0);
                        lineSeries.pointColor = NetworkUtils2.color(0);
                        lineSeries.pointColor = NetworkUtils2.color(0);
                        lineSeries.showPoints = true;
                        lineSeries.fillMode = 2;
                        lineSeries.lineWidth = density;
                        lineSeries.pointSize = density2;
                        lineSeries.outlineWidth = size;
                        // x positions are 1-based practice numbers: three results plot at x = 1, 2
                        // and 3.
                        for (int i = 0; i < list2.size(); i++) {
                            lineSeries.addPoint(i + 1, list2.get(i).floatValue());
                        }
                        practiceSeries.add(lineSeries);
                        // The x range runs from 0.5 to 110% of the count, so three practices give
                        // 0.5 to 3.3. The step is rounded up to a whole number so ticks fall on
                        // practice numbers, and min is reset to 0.5 so the first point is not on
                        // the axis edge.
                        AxisTick axisTickPractice = AxisTick.forRange(0.5f, list2.size() * 1.1f, 10, false);
                        axisTickPractice.label = "Practice Number";
                        axisTickPractice.min = 0.5f;
                        axisTickPractice.setStep((float) Math.ceil(axisTickPractice.step));
                        ((AxisRenderer) practicePlot.xAxis).applyRange(axisTickPractice);
                        // The y axis starts at 0 and tops out at 110% of the best value, so a
                        // highest score of 80 gives an upper bound of 88 and leaves headroom above
                        // the top point.
                        AxisTick axisTickPracticeY = AxisTick.forRange(0.0f, (float) (Collections.max(list2) * 1.1d), 5, false);
                        axisTickPracticeY.label = metric;
                        ((AxisRenderer) practicePlot.yAxis).applyRange(axisTickPracticeY);
                        // Per-subject series keyed by subject name; each entry pairs an x position
                        // with the value to plot.
                        HashMap<String, List<Map.Entry<Integer, Double>>> result = ResultAnalysisHelper.collectScoreSeries(analysisActivity.results, isScore);
                        // Starting from the total result count keeps the subject chart's x axis at
                        // least as wide as the practice chart's, even if every subject has fewer
                        // points.
                        int size2 = analysisActivity.results.size();
                        // Running maximum of every plotted subject value, used for the subject y
                        // axis; it stays 0 if no subject has points.
                        double d = 0.0d;
                        int i2 = 0;
                        for (Map.Entry<String, List<Map.Entry<Integer, Double>>> entry : result.entrySet()) {
                            String key = entry.getKey();
                            List<Map.Entry<Integer, Double>> scoreList = entry.getValue();
                            // Colours go by loop index, and the loop follows HashMap iteration
                            // order, so which subject gets which colour depends on that order.
                            // subjectColors records the pairing by subject name.
                            analysisActivity.subjectColors.put(key, NetworkUtils2.colorAt(i2));
                            PointSeriesGenerator lineSeries2 = new PointSeriesGenerator((byte) 1);
                            lineSeries2.pointColor = NetworkUtils2.color(i2);
                            lineSeries2.pointColor = NetworkUtils2.color(i2);
                            for (Map.Entry<Integer, Double> entry2 : scoreList) {
                                lineSeries2.addPoint(entry2.getKey(), entry2.getValue().floatValue());
                                d = Math.max(d, entry2.getValue());
                            }
                            // The x range grows to the longest single subject list when that
                            // exceeds the total count.
                            size2 = Math.max(size2, scoreList.size());
                            lineSeries2.color = NetworkUtils2.color(i2);
                            lineSeries2.showPoints = true;
                            lineSeries2.fillMode = 2;
                            lineSeries2.label = key;
                            lineSeries2.lineWidth = density;
                            lineSeries2.pointSize = density2;
                            lineSeries2.outlineWidth = size;
                            subjectSeries.add(lineSeries2);
                            i2++;
                        }
                        AxisTick axisTickSubjectX = AxisTick.forRange(0.5f, size2 * 1.1f, 10, false);
                        axisTickSubjectX.label = "Practice Number";
                        axisTickSubjectX.min = 0.5f;
                        axisTickSubjectX.setStep((float) Math.ceil(axisTickSubjectX.step));
                        ((AxisRenderer) subjectPlot.xAxis).applyRange(axisTickSubjectX);
                        AxisTick axisTickSubjectY = AxisTick.forRange(0.0f, (float) (d * 1.1d), 5, false);
                        axisTickSubjectY.label = metric;
                        ((AxisRenderer) subjectPlot.yAxis).applyRange(axisTickSubjectY);
                        // Sum of totalTimeSpent over all results, in an int, shown later through
                        // formatDuration.
                        int totalTime = 0;
                        for (ResultTable practice : (List<ResultTable>) analysisActivity.results) {
                            totalTime += practice.totalTimeSpent;
                        }
                        // The same spinner lookup as metric; isScore2 is 1 for "Score" and 0 for
                        // the percentage metric.
                        String scoreOrScorePercentage = metricNames[analysisActivity.metricSpinner.getSelectedItemPosition()];
                        int isScore2 = scoreOrScorePercentage.equals("Score") ? 1 : 0;
                        // The first and last entries feed the Timeline row, so the row shows a
                        // start-to-end span only when results are ordered by entryDate.
                        long start = ((ResultTable) analysisActivity.results.get(0)).entryDate;
                        List resultList = analysisActivity.results;
                        long end = ((ResultTable) resultList.get(resultList.size() - 1)).entryDate;
                        // The sort happens after the chart points were added, so the plot keeps
                        // practice-number order while ListStatistics gets the values sorted in
                        // ascending order.
                        Collections.sort(list2);
                        // reverse flips isScore2 (0 for Score, 1 for the percentage metric) and is
                        // the first argument to every formatValue call below.
                        int reverse = isScore2 ^ 1;
                        ListStatistics calculator = new ListStatistics(list2);
                        // The names and values lists are filled in step, one row each for count,
                        // highest, lowest, mean, median, mode, total time and timeline, and
                        // columns keys them by the same header names.
                        List<String> headers = Arrays.asList(new String[]{"Name", "Value"});
                        ArrayList<String> names = new ArrayList<>();
                        names.add("Count");
                        ArrayList<String> values = new ArrayList<>();
                        values.add(String.valueOf(calculator.count));
                        names.add("Highest " + scoreOrScorePercentage);
                        values.add(CursorUtil.formatValue(reverse, calculator.max).toString());
                        names.add("Lowest " + scoreOrScorePercentage);
                        values.add(CursorUtil.formatValue(reverse, calculator.min).toString());
                        names.add("Mean " + scoreOrScorePercentage);
                        values.add(CursorUtil.formatValue(reverse, calculator.mean).toString());
                        names.add("Median " + scoreOrScorePercentage);
                        values.add(CursorUtil.formatValue(reverse, calculator.median).toString());
                        names.add("Mode " + scoreOrScorePercentage);
                        values.add(CursorUtil.formatValue(reverse, calculator.getMode()).toString());
                        names.add("Total Time Spent");
                        values.add(AssetReader.formatDuration(totalTime));
                        names.add("Timeline");
                        // The long entry dates are cast to int before formatting, and both ends
                        // use the same month-day-year pattern.
                        values.add(AssetReader.formatDate((int) start, "MMMM dd, yyyy") + " to " + AssetReader.formatDate((int) end, "MMMM dd, yyyy"));
                        HashMap<String, List<String>> columns = new HashMap<>();
                        columns.put("Name", names);
                        columns.put("Value", values);
                        String practiceMarkup = LogUtil.buildTable(headers, columns, false);
                        String subjectMarkup = ResultAnalysisHelper.buildSubjectStatsHtml(analysisActivity.results, scoreOrScorePercentage, isScore2 != 0);
                        // The final page puts the practice statistics table first and the
                        // per-subject analysis second, each under its own heading, and wraps both
                        // with the stylesheet from loadStyle.
                        String markup = LogUtil.wrapHtml("<h3>Practice " + scoreOrScorePercentage + "</h3><div>" + practiceMarkup + "</div><h3>Subject " + scoreOrScorePercentage + " Analysis</h3>" + subjectMarkup + "<br/>", LogUtil.loadStyle(""));
                        // The asset base URL lets relative references in the markup resolve
                        // against the app's bundled assets.
                        analysisActivity.reportView.loadDataWithBaseURL("file:///android_asset/", markup, "text/html", "utf-8", null);
                    }
                    // Bitmaps are refreshed after series and axes are set, so the redrawn images
                    // reflect the new data; they are refreshed even when the report block did not
                    // run.
                    analysisActivity.practiceChart.updateBitmap();
                    analysisActivity.subjectChart.updateBitmap();
                    return;
                }
                return;
            }
            // Submits the exam report's scores; the ResultTable value travels on inside a
            // TaskCallback (case 0) together with the host and the report.
            case 1: {
                ExamController examHost = (ExamController) first;
                ExamReport examReport = (ExamReport) second;
                ResultTable result = (ResultTable) value;
                ScoreTable.submitScores(examReport, new TaskCallback(examHost, examReport, result, (byte) 0));
                return;
            }
            // Builds a vertical list of stat cards inside a ScrollView and shows it in a
            // full-screen dialog with Close and Share buttons.
            case 2: {
                LectureMaterialFragment classHost = (LectureMaterialFragment) first;
                ChatMediaStore store = (ChatMediaStore) second;
                ClassProgress progress = (ClassProgress) value;
                ClassroomSubjectActivity classroomSubjectActivity = classHost.activity;
                // The progress, views and inflater are kept on the store because the share
                // runnable created below receives the store and works from these fields.
                store.progress = progress;
                store.scrollView = new ScrollView(classroomSubjectActivity);
                store.container = new LinearLayout(classroomSubjectActivity);
                ((ScrollView) store.scrollView).addView((LinearLayout) store.container, new LinearLayout.LayoutParams(-1, -2));
                ((LinearLayout) store.container).setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                // The density is truncated to an int before multiplying, so a density of 2.75
                // gives 2 × 8 = 16 pixels of padding and margin.
                int padding = (int) DialogUtils.getDensity() * 8;
                ((LinearLayout) store.container).setPadding(padding, padding, padding, padding);
                params.setMargins(padding, padding, padding, padding);
                store.inflater = LayoutInflater.from(classroomSubjectActivity);
                // completionLevel is already a percentage, so it is divided by 100 for the bar: 75
                // becomes 0.75 and the text "75%".
                float totalScore = ((ClassProgress) store.progress).completionLevel * 1.0f;
                String tempStr = StringUtil.wrapNumber(((ClassProgress) store.progress).completionLevel, "", "%");
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Completion Level", tempStr, "Average completion level of all class materials.", (totalScore / 100.0f), StringUtil.wrapNumber(((ClassProgress) store.progress).completionLevel, "", "%")), params);
                // Fraction of completed files, shown as a count pair and a percent: 3 of 4 gives
                // 0.75, "3/4" and "75%" after truncating to int.
                float progress2 = ((ClassProgress) store.progress).completedFiles * 1.0f / ((ClassProgress) store.progress).totalFiles;
                String percentage = ((ClassProgress) store.progress).completedFiles + "/" + ((ClassProgress) store.progress).totalFiles;
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Completed Files", percentage, "Total number of files marked completed.", progress2, StringUtil.wrapNumber((int) (progress2 * 100.0f), "", "%")), params);
                float progress3 = ((ClassProgress) store.progress).completedTests * 1.0f / ((ClassProgress) store.progress).totalTests;
                String percentage2 = ((ClassProgress) store.progress).completedTests + "/" + ((ClassProgress) store.progress).totalTests;
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Completed Tests", percentage2, "Total number of tests marked completed.", progress3, StringUtil.wrapNumber((int) (progress3 * 100.0f), "", "%")), params);
                // First and best attempt scores share maxScore as the denominator, so both bars
                // use the same scale.
                float progress4 = ((ClassProgress) store.progress).firstAttemptScore * 1.0f / ((ClassProgress) store.progress).maxScore;
                String percentage3 = ((ClassProgress) store.progress).firstAttemptScore + "/" + ((ClassProgress) store.progress).maxScore;
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "First Attempt Score", percentage3, "Sum of all first attempt scores. Unattempted test is taken as 0.", progress4, StringUtil.wrapNumber((int) (progress4 * 100.0f), "", "%")), params);
                float progress5 = ((ClassProgress) store.progress).bestAttemptScore * 1.0f / ((ClassProgress) store.progress).maxScore;
                String percentage4 = ((ClassProgress) store.progress).bestAttemptScore + "/" + ((ClassProgress) store.progress).maxScore;
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Best Attempt Score", percentage4, "Sum of all best attempt scores. Unattempted test is taken as 0.", progress5, StringUtil.wrapNumber((int) (progress5 * 100.0f), "", "%")), params);
                // The page-view card appears only when the class has more than one page.
                if (((ClassProgress) store.progress).totalPages > 1) {
                    float progress6 = ((ClassProgress) store.progress).pageViews * 1.0f / ((ClassProgress) store.progress).totalPages;
                    String percentage5 = ((ClassProgress) store.progress).pageViews + "/" + ((ClassProgress) store.progress).totalPages;
                    ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Page View Count", percentage5, "Total number of document/pdf/flashcard pages viewed.", progress6, StringUtil.wrapNumber((int) (progress6 * 100.0f), "", "%")), params);
                }
                // The watch-time card needs a total media duration above 1. The ratio is capped at
                // 1, so watching 150 of 100 units still shows 100%.
                if (!(((ClassProgress) store.progress).totalMediaDuration <= 1.0d)) {
                    float progress7 = Math.min(1.0f, (float) (((ClassProgress) store.progress).watchTime * 1.0f / ((ClassProgress) store.progress).totalMediaDuration));
                    String percentage6 = StringUtil.wrapNumber((int) (100.0f * progress7), "", "%");
                    ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Watch Time", AssetReader.formatElapsed(((ClassProgress) store.progress).watchTime), "Total time spent watching video or audio materials.", progress7, percentage6), params);
                }
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Time Spent", AssetReader.formatElapsed(((ClassProgress) store.progress).timeSpent), "Total elapsed time while this class is opened. This time includes inactive period.", 100.0f, AssetReader.formatDuration(((ClassProgress) store.progress).timeSpent)), params);
                // Active share of total time; a timeSpent of zero or less yields 0 and avoids
                // dividing by zero.
                float progress8 = ((ClassProgress) store.progress).timeSpent <= 0 ? 0.0f : ((ClassProgress) store.progress).activeTimeSpent * 1.0f / ((ClassProgress) store.progress).timeSpent;
                ((LinearLayout) store.container).addView(ChatMediaStore.createStatView((LayoutInflater) store.inflater, "Active Time Spent", AssetReader.formatElapsed(((ClassProgress) store.progress).activeTimeSpent), "Time spent actively interacting with class materials.", progress8, AssetReader.formatDuration(((ClassProgress) store.progress).activeTimeSpent)), params);
                // "<title> Progress Report" is both the dialog title and the text given to the
                // share runnable.
                String share = StringUtil.concat(new StringBuilder(), (String) store.title, " Progress Report");
                ScrollView scrollView = (ScrollView) store.scrollView;
                // The share action is a DispatchRunnable with case 7 holding the store, the
                // activity and the title, wrapped in ShareAction for the positive button.
                DispatchRunnable runnable = new DispatchRunnable(store, classroomSubjectActivity, share, (byte) 7);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(scrollView.getContext());
                alertDialogBuilder.setTitle(share);
                alertDialogBuilder.setView(scrollView);
                if (!DialogUtils.isEmpty("Close")) {
                    alertDialogBuilder.setNegative("Close", null);
                }
                if (!DialogUtils.isEmpty("Share")) {
                    alertDialogBuilder.setPositive("Share", new ShareAction(runnable));
                }
                // The window attributes are changed after show(). copyFrom keeps the existing
                // attributes, and only width and height become -1 (MATCH_PARENT) so the dialog
                // fills the screen.
                Dialog create = alertDialogBuilder.create();
                create.show();
                Window window = create.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                    windowParams.copyFrom(window.getAttributes());
                    windowParams.width = -1;
                    windowParams.height = -1;
                    window.setAttributes(windowParams);
                }
                return;
            }
            // For a picked file: a progress dialog is placed in slot 0 of dispatcher.dialogs, then
            // ResultSupplier (case 1) processes the Uri off the calling path and hands its result
            // to TaggedConsumer (case 5).
            case 3: {
                TypedHolder typedHolder = (TypedHolder) first;
                Dispatcher dispatcher = (Dispatcher) second;
                Intent intent = (Intent) value;
                ((BaseDialog[]) dispatcher.dialogs)[0] = UiUtils.showProgress((Context) dispatcher.context);
                Uri obj = intent.getData();
                AsyncRunner.runAsync(new ResultSupplier(typedHolder, obj, dispatcher, (byte) 1), new TaggedConsumer(dispatcher, (byte) 5));
                return;
            }
            // Opens the picked Uri through the content resolver of the activity in
            // typedHolder.payload and passes the stream to saveCallback. A missing file is
            // reported by passing null, so onStream must handle null. The stream is not closed
            // here.
            case 4: {
                TypedHolder typedHolder = (TypedHolder) first;
                StreamSaveCallback saveCallback = (StreamSaveCallback) second;
                Intent intent = (Intent) value;
                try {
                    Uri obj = intent.getData();
                    NavigableActivity navigableActivity = (NavigableActivity) typedHolder.payload;
                    InputStream stream = navigableActivity.getContentResolver().openInputStream(obj);
                    saveCallback.onStream(stream);
                    return;
                } catch (FileNotFoundException e) {
                    saveCallback.onStream(null);
                    return;
                }
            }
            // The new activity tables are stored and the index rebuilt before the callback runs,
            // so the callback always sees an index built from these tables.
            case 5: {
                LectureActivityTracker progressTracker2 = (LectureActivityTracker) first;
                Runnable callback = (Runnable) second;
                progressTracker2.activityTables = (Map) value;
                progressTracker2.rebuildIndex();
                callback.run();
                return;
            }
            // Records one attempt on a lecture test row. flags[0] becomes whether this was the
            // first attempt, and flags[1] is set to true only on a best attempt; otherwise it is
            // left as passed in.
            case 6: {
                ExamReport examReport = (ExamReport) first;
                Boolean[] flags = (Boolean[]) second;
                LectureTestTable nodeTest = (LectureTestTable) value;
                Gson gson = new Gson();
                LinkedHashMap results = examReport.toMap();
                int timeSpent = examReport.totalTime;
                String dataString = gson.toJson(results);
                // An attemptCount of zero marks the first attempt; the count goes up before any
                // copy below, so the first attempt's bestAttemptNumber is 1.
                boolean isFirst = nodeTest.attemptCount == 0;
                flags[0] = isFirst;
                nodeTest.attemptCount++;
                if (isFirst) {
                    nodeTest.firstResult = dataString;
                    nodeTest.firstDate = AssetReader2.now();
                    // totalMark is truncated to int for both the first and best scores, so 7.9 is
                    // stored as 7.
                    nodeTest.firstScore = (int) examReport.totalMark;
                    nodeTest.firstTimeSpent = timeSpent;
                }
                int currentScore = (int) examReport.totalMark;
                // The attempt becomes best if it is the first one, has a higher score, or ties
                // with less time. With a best of 8 in 120 s, a new 8 in 100 s wins but a new 8 in
                // 130 s does not.
                boolean isBest = flags[0] || currentScore > nodeTest.bestScore || (currentScore >= nodeTest.bestScore && timeSpent < nodeTest.bestTimeSpent);
                if (isBest) {
                    nodeTest.bestResult = dataString;
                    nodeTest.bestDate = AssetReader2.now();
                    nodeTest.bestScore = (int) examReport.totalMark;
                    nodeTest.bestTimeSpent = timeSpent;
                    nodeTest.bestAttemptNumber = nodeTest.attemptCount;
                    flags[1] = true;
                }
                // lastDate changes on every attempt, whether or not the first or best fields did.
                nodeTest.lastDate = AssetReader2.now();
                return;
            }
            // Passes the flag array filled by case 6 on to the wrapped callback, whose case 11
            // reads flags[0] and flags[1].
            case 7: {
                DispatchCallback callback = (DispatchCallback) first;
                Boolean[] flags = (Boolean[]) second;
                LectureTestTable nodeTest = (LectureTestTable) value;
                callback.onResult(flags);
                return;
            }
            // Builds an HTML report of class materials followed by tests. Rows in reportRowList
            // are matched to actionModeListener.items by position, so both lists must share an
            // order and items must be at least as long.
            case 8: {
                ActionModeListener actionModeListener = (ActionModeListener) first;
                ResultDispatcher defaultResultHandler = (ResultDispatcher) second;
                List<ReportRow> reportRowList = (List) value;
                ArrayList<LectureItem> lectureItemList = (ArrayList) actionModeListener.items;
                StringBuilder sb = new StringBuilder();
                sb.append("<div><h3>Product Name: ").append(AppSettings.productName).append(" ").append(AppSettings.productVersion).append("</h3><h3>Subject: ").append((String) actionModeListener.subjectName).append("</h3></div>");
                sb.append("<div><h3>Report On Class Materials</h3></div>");
                StringBuilder matBuilder = new StringBuilder();
                matBuilder.append("<tr><th>S/N</th><th>Topic</th><th>Type</th><th>Completion</th> <th>View Count</th> <th>View Time</th> <th>Comment</th> </tr>");
                int i = 0;
                // i moves with every row to stay aligned with the items list, while i2 counts only
                // non-test rows so the S/N column has no gaps.
                int i2 = 0;
                for (ReportRow reportRow : reportRowList) {
                    LectureItem lectureItem = (LectureItem) lectureItemList.get(i);
                    i++;
                    if (lectureItem.isTest()) {
                        continue;
                    } else {
                        i2++;
                        matBuilder.append("<tr>");
                        StringBuilder row = StringBuilders.newBuilderWithIntAndStrings(i2, "<td>", "</td><td>");
                        row.append(reportRow.topic);
                        row.append("</td><td>");
                        row.append(reportRow.type);
                        row.append("</td><td>");
                        row.append(reportRow.completion);
                        row.append("%</td><td>");
                        row.append(reportRow.viewCount);
                        row.append("</td><td>");
                        row.append(AssetReader.formatTime(reportRow.viewTime));
                        row.append("</td>");
                        // The comment cell follows the file kind, checked in order audio, video,
                        // PDF, then flashcard; any other kind gets an empty cell so the column
                        // count stays the same.
                        if (lectureItem.file.IsAudio()) {
                            row.append("<td>You played this audio for ");
                            row.append(AssetReader.formatDuration(reportRow.playTime));
                            row.append(".</td>");
                        } else if (lectureItem.file.IsVideo()) {
                            row.append("<td>You played this video for ");
                            row.append(AssetReader.formatDuration(reportRow.playTime));
                            row.append(".</td>");
                        } else if (lectureItem.file.IsPDF()) {
                            // "s" is added only above one, so 1 gives "1 page" and 0 gives "0
                            // page".
                            String pluralSuffix = reportRow.pageCount > 1 ? "s" : "";
                            row.append("<td>You viewed ");
                            row.append(reportRow.pageCount);
                            row.append(" page");
                            row.append(pluralSuffix);
                            row.append(".</td>");
                        } else if (lectureItem.isFlashcard()) {
                            String v = reportRow.pageCount > 1 ? "s" : "";
                            row.append("<td>You flipped ");
                            row.append(reportRow.pageCount);
                            row.append(" card");
                            row.append(v);
                            row.append(".</td>");
                        } else {
                            row.append("<td></td>");
                        }
                        matBuilder.append(row).append("</tr>");
                    }
                }
                sb.append("<table>").append(matBuilder).append("</table>");
                sb.append("<div><h3>Report On Exercises/Quizzes</h3><div>");
                StringBuilder testBuilder = new StringBuilder();
                testBuilder.append("<tr><th>S/N</th><th>Topic</th><th>Completion</th> <th>First Attempt Score</th> <th>First Attempt Time</th> <th>Best Attempt Score</th> <th>Best Attempt Time</th> <th>Attempt Count</th> <th>Last Attempt Date</th> </tr>");
                // A second pass over the same lists, with its own index for alignment and its own
                // counter for numbering tests from 1.
                int testIndex = 0;
                int testNumber = 0;
                for (ReportRow reportRow : reportRowList) {
                    LectureItem lectureItem = (LectureItem) lectureItemList.get(testIndex);
                    testIndex++;
                    if (lectureItem.isTest()) {
                        testBuilder.append("<tr>");
                        StringBuilder row = StringBuilders.newBuilderWithIntAndStrings(++testNumber, "<td>", "</td><td>");
                        row.append(reportRow.topic);
                        row.append("</td><td>");
                        row.append(reportRow.completion);
                        row.append("%</td><td>");
                        row.append(reportRow.firstScore);
                        row.append("</td><td>");
                        row.append(AssetReader.formatTime(reportRow.firstTime));
                        row.append("</td><td>");
                        row.append(reportRow.bestScore);
                        row.append("</td><td>");
                        row.append(AssetReader.formatTime(reportRow.bestTime));
                        row.append("</td><td>");
                        row.append(reportRow.attemptCount);
                        row.append("</td>");
                        // A lastAttemptDate of zero or less means no attempt was recorded, and the
                        // cell shows "-".
                        if (reportRow.lastAttemptDate > 0) {
                            row.append("<td>");
                            row.append(AssetReader.formatDate(reportRow.lastAttemptDate, "MMMM d, yyyy, hh:mm:ss a"));
                            row.append("</td>");
                        } else {
                            row.append("<td>-</td>");
                        }
                        testBuilder.append(row).append("</tr>");
                    }
                }
                sb.append("<table> ").append(testBuilder).append(" </table>");
                // The finished page, with the stylesheet applied, is handed to
                // defaultResultHandler instead of being shown here.
                defaultResultHandler.accept(LogUtil.wrapHtml(sb.toString(), LogUtil.loadStyle("")));
                return;
            }
            // Opens the owner's gallery with the captured message and the list of image URLs
            // received as the result.
            case 9: {
                LectureListHost materialAdapter = (LectureListHost) first;
                String message = (String) second;
                List imageUrlList = (List) value;
                materialAdapter.owner.gallery.show(message, imageUrlList);
                return;
            }
            // Reports a material import: on success a short toast (0 is LENGTH_SHORT) and an
            // adapter refresh; on failure an alert titled "Download Materials".
            case 10: {
                SubjectAdapter subjectAdapter = (SubjectAdapter) first;
                Context context = (Context) second;
                ImportedMaterial materialImportResult = (ImportedMaterial) value;
                boolean isSuccess = materialImportResult.success;
                String message = materialImportResult.message;
                if (isSuccess) {
                    Toast.makeText(context, message, 0).show();
                    subjectAdapter.refresh();
                    return;
                }
                UiUtils.showAlert(context, message, "Download Materials");
                return;
            }
            // Reacts to the flags filled by case 6: it may announce a new high score, mark
            // completion, and record first or best attempts in the background.
            case 11: {
                TutorChatFragment tutorChatFragment = (TutorChatFragment) first;
                ExamReport examReport = (ExamReport) second;
                Boolean[] flags = (Boolean[]) value;
                Boolean isFirstAttempt = flags[0];
                Boolean isBestAttempt = flags[1];
                ExamAttempt studyRecord = tutorChatFragment.activity.getSavedState();
                // In PASS mode only a passed attempt can be announced; in any other mode every
                // best attempt can be.
                boolean isActualObjectiveTest = studyRecord.mode.equalsIgnoreCase("PASS") && studyRecord.isPassed();
                boolean actualObjectiveTest = studyRecord.mode.equalsIgnoreCase("PASS");
                if (isActualObjectiveTest || !actualObjectiveTest) {
                    if (isBestAttempt) {
                        LectureItem currentLecture = tutorChatFragment.activity.subjectState.currentSection.getCurrentItem();
                        // Joins section and title with ">" and then spaces every ">", so section
                        // "Algebra" and title "Quiz 1" give "Algebra > Quiz 1"; any ">" already in
                        // either name is spaced too.
                        String curLabel = (currentLecture.section + ">" + currentLecture.title).replace(">", " > ");
                        String curLabel1 = StringUtil.concatThree(new StringBuilder(), currentLecture.state.name, " > ", curLabel);
                        String title = "\uD83D\uDE80 Whoa, Nailed it %1$s! 🌟\n\nGuess what?" +
                                " You're now the proud owner of a shiny new high score (%2$s)" +
                                " in %3$s! \uD83D\uDCDA Your score of %2$s is absolutely dazzling," +
                                " and you did it all in %4$s! \uD83D\uDD52 High-five to you!\n\n" +
                                "Keep riding this wave of awesomeness and let the good times of" +
                                " learning roll! \uD83C\uDF89\uD83C\uDF88";
                        // Format arguments fill %1$s with stateKeyPrefix, %2$s with the truncated
                        // score (used twice), %3$s with the full label and %4$s with the elapsed
                        // time.
                        String message = String.format(title, tutorChatFragment.activity.subjectState.stateKeyPrefix, (int) examReport.totalMark, curLabel1, AssetReader.formatElapsed(examReport.totalTime));
                        Map<String, String> attrMap = new HashMap<>();
                        attrMap.put("ClassroomActivity", "Classroom");
                        ParcelWriter.post("Classroom", message, "NEW_SCORE", attrMap, false);
                        // A best attempt sets completion to 100 here, and the check below may set
                        // it again for the same attempt.
                        tutorChatFragment.activity.subjectState.updateCompletion(100);
                    }
                }
                // Finished attempts and items whose test is not objective count as complete,
                // whatever the score.
                boolean isNormalTest = studyRecord.finished || !tutorChatFragment.activity.subjectState.currentSection.getCurrentItem().test.IsObjective;
                if (isNormalTest) {
                    tutorChatFragment.activity.subjectState.updateCompletion(100);
                }
                // The attempt is recorded only when it was the first or the best, so later
                // attempts that are neither leave the recorded attempts as they were.
                if (isBestAttempt || isFirstAttempt) {
                    ClassroomSubjectActivity activity2 = tutorChatFragment.activity;
                    LectureActivityTracker tracker = activity2.subjectState;
                    ExamAttempt attempt = activity2.getSavedState();
                    LectureItem currentSection = tutorChatFragment.activity.subjectState.currentSection.getCurrentItem();
                    LectureItem extractedCaption;
                    if (currentSection == null) {
                        extractedCaption = tracker.currentSection.getCurrentItem();
                    } else {
                        extractedCaption = currentSection;
                    }
                    // AttemptRecordTask is wrapped in a TypedHolder with case 6 and started with
                    // runInBackground.
                    TypedHolder holder = new TypedHolder(new AttemptRecordTask(attempt, extractedCaption), (byte) 6);
                    holder.runInBackground();
                }
                return;
            }
            // Same flow as case 1, but the score submission reports to ScoreLoadedCallback (case
            // 1) for the practice fragment.
            case 12: {
                ExamPracticeFragment examPracticeScreen1 = (ExamPracticeFragment) first;
                ExamReport examReport = (ExamReport) second;
                ResultTable result = (ResultTable) value;
                ScoreTable.submitScores(examReport, new ScoreLoadedCallback(examPracticeScreen1, (byte) 1));
                return;
            }
            // Counts past results per name-type key and copies each count onto the matching exam
            // choice; choices with no results keep their previous count.
            case 13: {
                SelectExamFragment selectExamScreen = (SelectExamFragment) first;
                List list = (List) second;
                List availQuizList = (List) value;
                HashMap<String, Integer> availQuizListCategoryMap = new HashMap<>();
                for (Iterator iterator = availQuizList.iterator(); iterator.hasNext(); ) {
                    ResultTable resultTable = (ResultTable) iterator.next();
                    // Results and choices are matched on "name-type" strings, so two results with
                    // content "Math" and type "Mock" give the key "Math-Mock" a count of 2.
                    String materialCode = resultTable.contentName + "-" + resultTable.examType;
                    if (availQuizListCategoryMap.containsKey(materialCode)) {
                        int sum = availQuizListCategoryMap.get(materialCode) + 1;
                        availQuizListCategoryMap.put(materialCode, sum);
                    } else {
                        availQuizListCategoryMap.put(materialCode, 1);
                    }
                }
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    ExamChoice quiz = (ExamChoice) iterator.next();
                    String materialCode = quiz.name + "-" + quiz.type;
                    if (availQuizListCategoryMap.containsKey(materialCode)) {
                        quiz.setAttemptCount(availQuizListCategoryMap.get(materialCode));
                    }
                }
                // The adapter is refreshed once, after every count has been set.
                selectExamScreen.adapter.refresh();
                return;
            }
            // Same flow as case 1, with BestScoreListener (case 0) receiving the submission
            // outcome.
            case 14: {
                ExamPracticeScreen examPracticeScreen = (ExamPracticeScreen) first;
                ExamReport examReport = (ExamReport) second;
                ResultTable result = (ResultTable) value;
                ScoreTable.submitScores(examReport, new BestScoreListener(examPracticeScreen, (byte) 0));
                return;
            }
            // Turns each chat message into a TutorChatTable row tagged with the thread and
            // material codes, its JSON, its role and the current time, then writes the whole batch
            // in one DbWriteTask (case 3).
            case 15: {
                String threadCode = (String) first;
                String thread = (String) second;
                List chats = (List) value;
                List convoDaos = new ArrayList();
                Gson gson = new Gson();
                for (Iterator iterator = chats.iterator(); iterator.hasNext(); ) {
                    ChatMessage chat = (ChatMessage) iterator.next();
                    TutorChatTable chatRow = new TutorChatTable();
                    chatRow.threadCode = threadCode;
                    chatRow.materialCode = thread;
                    chatRow.data = chat.toJson();
                    chatRow.role = chat.role;
                    chatRow.entryDate = AssetReader2.now();
                    convoDaos.add(chatRow);
                }
                AsyncRunner.execute(new DbWriteTask((ArrayList) convoDaos, (byte) 3), new SpeechCallback((byte) 3));
                return;
            }
            // Handles a speech recognition result: the first recognised phrase is the one used,
            // read from the RecognizerIntent results extra.
            default: {
                TutorWindow window = (TutorWindow) first;
                NavigableActivity activity = (NavigableActivity) second;
                ArrayList<String> speechResultList = ((Intent) value).getStringArrayListExtra("android.speech.extra.RESULTS");
                String data = speechResultList.get(0);
                // The pending result is cancelled before the text is checked, so it is cleared
                // even when the phrase turns out empty.
                activity.cancelPendingResult();
                // Only non-empty text interrupts any ongoing speech, sets readAloud, lights the
                // voice button and sends the phrase as if it had been typed.
                if (!DialogUtils.isEmpty(data)) {
                    ServerResponse.getSpeaker().stopSpeaking();
                    window.readAloud = true;
                    UiUtils.setActiveState(window.voiceButton, true);
                    window.inputBox.setText(data);
                    window.sendInput();
                }
                break;
            }
        }
    }

    /**
     * The follow-up of a lecture test's first or best attempt: in the background its answered
     * questions are added to the question attempts that the performance analysis reads.
     */
    static final class AttemptRecordTask implements PlaybackCallbacks {
        /**
         * The attempt whose answers are recorded and the lecture item whose test type picks the
         * label.
         */
        final ExamAttempt attempt;
        final LectureItem item;

        AttemptRecordTask(ExamAttempt attempt, LectureItem item) {
            this.attempt = attempt;
            this.item = item;
        }

        /**
         * The recording runs here: a fresh ExamReport built from the attempt goes to DispatchTask
         * (case 19) with "Objective" or "Theory", and run() executes it on the thread that called
         * onFailed.
         */
        @Override
        public final void onFailed() {
            new DispatchTask(new ExamReport(attempt), item.test.IsObjective ? "Objective" : "Theory", (byte) 19).run();
        }

        /**
         * Does nothing; only onFailed starts the recording.
         */
        @Override
        public final void onReady() {
        }

        @Override
        public final void close() {
        }
    }
}
