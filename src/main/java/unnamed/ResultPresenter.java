/*
 * Holds and drives three unrelated screens through one set of untyped slots: an exam result
 * dialog, a floating equation graph panel, and a transport event builder. For results, the
 * ExamReport constructor first computes four per-section metric columns and their summary lines
 * into `extras`. populateResultView then inflates the dialog, fills the score, time and speed
 * gauges, plots per-question values for each section, renders the topic table through
 * renderTopicHtml and writes an HTML result slip. The static entry points showResult,
 * viewCorrection and showCorrection parse stored results or sessions and open the matching
 * dialogs. For the graph panel, showNoteGraph creates and attaches the panel when it is absent or
 * detached, then rebuilds every overlay from the entries in `value`, while refreshGraph reapplies
 * a theme to an attached panel. `metadata` is shared state: section colors for results, variable
 * values for plotted equations, and the event metadata that build requires.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenvotro.graph.GraphView;
import com.zenvotro.nicev.FloatingLinearLayout;
import com.zenvotro.nicev.RoundIndicator;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.ResultTable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

/**
 * One class backs several unrelated records, and `kind` fixes which one an instance is.
 * The exam result constructor sets it to 2; the note screen's graph panel is built as kind 6. Each method casts the seven slots to the
 * types of one kind, so calling it on an instance of another kind fails with ClassCastException.
 */
public final class ResultPresenter {
    public final byte kind;
    /**
     * For an exam result this holds the style ComponentBuilder (background hex, text hex, report,
     * chart data); for the graph panel it holds the close button view.
     */
    public Object extras;
    /**
     * For an exam result this is the detail LinearLayout that receives the result slip; for the
     * graph panel it is the FloatingLinearLayout itself. refreshGraph and showNoteGraph treat a
     * null or detached payload as "panel not on screen".
     */
    public Object payload;
    /**
     * The ExamReport for a result, or the host ViewGroup the graph panel is added to.
     */
    public Object source;
    /**
     * The inflated result dialog root for a result; for the graph panel, the list of InputBinding
     * entries that showNoteGraph plots on every call.
     */
    public Object value;
    /**
     * The topic WebView for a result, or the GraphView inside the graph panel.
     */
    public Object view;
    /**
     * A HashMap keyed by name: section name to color for a result, variable name to value for
     * plotted equations, and the metadata map that build requires.
     */
    public Object metadata;
    // As a transport event's builder (kind 0): the event's fields; its metadata map is metadata.
    public String transportName;
    public Integer code;
    public PayloadData encodedPayload;
    /**
     * Passed unchanged to TransportEvent by build; as primitives they stay 0 if never set, and
     * build does not check them.
     */
    public long eventMillis;
    public long uptimeMillis;

    /**
     * Plots `expression` as a curve in one free variable; `i` picks the color and `i2` is the
     * relation code that picks the dash, fill and label symbol. The free variable is the only name
     * when there is one, "x" when there are several, and the empty name when there are none. If
     * the names or the expression do not pass the checks below, the series is still added for its
     * legend entry but gets no FloatConverter source.
     */
    public void addSeries(Expression expression, int i, int i2) {
        HashMap hashMap = (HashMap) this.metadata;
        ArrayList<String> characters = (ArrayList<String>) expression.variableNames();
        String string;
        boolean condition = true;
        if (characters.size() == 1) {
            string = characters.get(0);
        } else if (characters.size() > 1) {
            string = "x";
            // With several names, x must be among them and every other name must already have a
            // value in `metadata`; for example, names [a, x] with metadata {a=2} pass, while [a,
            // b] fail because x is absent.
            condition = (characters.contains("x")) && characters.stream().allMatch(item -> ((item.equals("x")) || (hashMap.containsKey(item))));
        } else {
            condition = true;
            string = "";
        }
        // Validity of the expression itself is required on top of the name check in every branch,
        // including the constant case.
        boolean b2 = condition && expression.isValid();
        PointSeriesGenerator series = new PointSeriesGenerator((byte) 0);
        if (b2) {
            // The converter gets its own copy of the values, so putMetadata calls made after
            // plotting do not change this series until the graph is rebuilt.
            HashMap<String, Double> map = new HashMap<>(hashMap);
            series.source = new FloatConverter(map, string, expression, (byte) 1);
        }
        // The color comes from the running index, so consecutive plotted entries get consecutive
        // palette colors; the width is 2 scaled by CacheCrypto.density().
        series.color = Color.parseColor(NetworkUtils2.colorFor(i));
        series.lineWidth = CacheCrypto.density() * 2.0f;
        series.showPoints = false;
        // Relation codes matching 5 or 4 get the {6, 6} dash pattern.
        if (StringUtil.matches(i2, 5) || StringUtil.matches(i2, 4)) series.dashPattern = new float[]{6, 6};
        // Codes matching 5 or 7 get fill mode 3, and codes matching 4 or 6 get fill mode 2; any
        // other code keeps the generator's default fill.
        if (StringUtil.matches(i2, 5) || StringUtil.matches(i2, 7))
            series.fillMode = 3;
        else if (StringUtil.matches(i2, 4) || StringUtil.matches(i2, 6))
            series.fillMode = 2;
        ((ArrayList) ((GraphView) this.view).graphModel.overlays).add(series);
        // Codes 2, 5, 4, 3, 6 and 7 map to "=", ">", "<", "≠", "≤" and "≥", and anything else
        // falls back to "="; a code matching 6 with an expression printing "x^2" is labeled "y ≤
        // x^2". The label is set after the series is added, which works because the overlay list
        // holds the same object.
        series.label =
                "y " + (StringUtil.matches(i2, 2) ? "=" : (StringUtil.matches(i2, 5) ? ">" : (StringUtil.matches(i2, 4) ? "<" : (StringUtil.matches(i2, 3) ? "≠" : (StringUtil.matches(i2, 6) ? "≤" : (StringUtil.matches(i2, 7) ? "≥" : "=")))))) + " " + expression.toString();
    }

    /**
     * Does nothing unless the panel exists and is attached. Otherwise it applies theme `z` to the
     * graph model, copies the model's background color onto the panel fill so frame and plot
     * match, re-renders the graph bitmap and then invalidates the panel so the new bitmap is
     * drawn.
     */
    public void refreshGraph(boolean z) {
        if (this.payload == null || ((View) this.payload).getParent() == null) {
            return;
        }
        ((GraphView) this.view).graphModel.applyTheme(z);
        int i = ((GraphView) this.view).graphModel.backgroundColor;
        ((FloatingLinearLayout) this.payload).setFillColor(i);
        ((GraphView) this.view).updateBitmap();
        ((FloatingLinearLayout) this.payload).invalidate();
    }

    /**
     * Leaves every slot null and every event field null or zero; callers fill them afterwards, as
     * build expects for the transport fields.
     */
    public ResultPresenter(byte b) {
        this.kind = b;
    }

    /**
     * The arguments map to slots out of declaration order: obj to source, obj2 to value, obj3 to
     * payload, obj4 to view, obj5 to extras and obj6 to metadata.
     */
    public ResultPresenter(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.kind = b;
        this.source = obj;
        this.value = obj2;
        this.payload = obj3;
        this.view = obj4;
        this.extras = obj5;
        this.metadata = obj6;
    }

    public ResultPresenter(ExamReport report, String str) {
        this.kind = 2;
        this.value = null;
        // Starts empty; populateResultView later stores each section's color here under the
        // section name.
        this.metadata = new HashMap();
        this.source = report;
        // Chart data layout: `first` holds one summary line per metric, `second` the four metric
        // titles, `third` each metric's section-name array, and `fourth` each metric's Double[]
        // with one value per section.
        ComponentBuilder chartData = new ComponentBuilder();
        chartData.first = new String[0];
        String[] strArr = new String[]{"Score", "Questions Answered Correctly", "Time Spent", "Speed"};
        chartData.second = strArr;
        chartData.third = new ArrayList();
        chartData.fourth = new ArrayList();
        ArrayList<String> arrayList = report.sectionNames;
        int i = report.totalTime;
        LinkedHashMap<String, SectionReport> linkedHashMap = report.sectionData;
        String[] strArr2 = arrayList.toArray(new String[0]);
        // One entry is added per metric title. All four `third` entries are the same array
        // instance, and each `fourth` array is sized to the number of section names.
        for (int i2 = 0; i2 < strArr.length; i2++) {
            ((ArrayList) chartData.third).add(strArr2);
            ((ArrayList) chartData.fourth).add(new Double[strArr2.length]);
        }
        // Resized to one summary line per title, so indexes 0–3 below line up with Score,
        // Questions Answered Correctly, Time Spent and Speed.
        chartData.first = new String[((String[]) chartData.second).length];
        int i3 = 0;
        // Columns are filled in `sectionData` iteration order, so that order decides which index
        // each section occupies. The map must have no more entries than `sectionNames`, since the
        // arrays are sized from the latter.
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            String str3 = (String) it.next();
            SectionReport section = (SectionReport) linkedHashMap.get(str3);
            double d = section.totalMark;
            // Per-section speed is marks per minute rounded to one decimal: a mark of 45 over 900
            // seconds gives 45·60/900 = 3.0, and 50 over 700 seconds gives 4.2857… → 42.857 → 43 →
            // 4.3. Zero time gives 0.0.
            int i4 = section.totalTime;
            ((Double[]) ((ArrayList) chartData.fourth).get(0))[i3] = d;
            ((Double[]) ((ArrayList) chartData.fourth).get(1))[i3] = (double) section.totalCorrectAttempts;
            ((Double[]) ((ArrayList) chartData.fourth).get(2))[i3] = (double) i4;
            ((Double[]) ((ArrayList) chartData.fourth).get(3))[i3] = i4 == 0 ? 0.0d : Math.round((section.totalMark * 60.0d / ((double) i4)) * 10.0d) / 10.0d;
            i3++;
        }
        ((String[]) chartData.first)[0] = "Total: " + ((int) report.totalMark) + "/" + ((int) report.answeredMark);
        ((String[]) chartData.first)[1] = "Total: " + report.totalCorrectAttempts + "/" + report.questionCount;
        ((String[]) chartData.first)[2] = "Total: " + AssetReader2.formatDuration(i, "hour", "minute", "second", true);
        ((String[]) chartData.first)[3] = "Average: " + (i == 0 ? 0.0d : (report.totalMark * 60.0d) / ((double) i));
        // The overall "Average" line is left unrounded, so 50 marks over 700 seconds prints as
        // 4.285714285714286. This builder carries the page colors, the report and the chart data
        // to populateResultView and renderTopicHtml.
        ComponentBuilder style = new ComponentBuilder();
        style.first = "#FFFFFF";
        style.second = "#000000";
        style.third = report;
        style.fourth = chartData;
        this.extras = style;
        // The white and black defaults are replaced at once by the app's themed background color
        // and the report's text color. Later HTML takes its page, border and highlight colors from
        // these two strings.
        style.first = ColorFormatter.toHex(AppController.getInstance().getApplicationContext().getColor(R.color.backgroundTheme));
        style.second = QuizReportHtml.getTextColorHex();
    }

    
/**
 * Shows a null session as a message instead of a dialog. Otherwise it opens a zoomable WebView
 * dialog showing the correction for the first section, with a spinner over all section keys whose
 * listener receives the session, keys, `str` and WebView.
 */
public static void showCorrection(final ExamAttempt session, Context context, final String str) {
  if (session == null) {
    UiUtils.showMessage(context, "Correction data not found", "View Correction");
    return;
  }
  final ArrayList<String> allSubjects = session.sectionKeys;
  View correctionContentView = LayoutInflater.from(context).inflate(R.layout.em_correction_view, (ViewGroup) null);
  WebView webView = (WebView) correctionContentView.findViewById(R.id.webview);
  WebSettings webViewSettings = webView.getSettings();
  webViewSettings.setSupportZoom(true);

  Spinner subjectSelector = (Spinner) correctionContentView.findViewById(R.id.subject_box);
  SpinnerAdapter subjectAdapter = UiUtils.createSpinnerAdapter(context, allSubjects, true);
  subjectSelector.setAdapter(subjectAdapter);

  // Needs at least one section key, because get(0) on an empty list throws
  // IndexOutOfBoundsException.
  String initialSubject = allSubjects.get(0);

  String correctionMarkup = QuizReportHtml.buildQuizReport(session, initialSubject, str);
  DialogUtils.loadHtml(webView, correctionMarkup);

  // The markup for item 0 was loaded directly above, so the spinner is set to item 0 to match
  // before the listener is attached.
  subjectSelector.setSelection(0);
  subjectSelector.setOnItemSelectedListener(new CorrectionSubjectListener(session, allSubjects, str, webView));

  UiUtils.showDialog(context, correctionContentView, 0.9);
}
    
/**
 * Refuses when the product is not activated or the exam type is not "Objective", compared
 * case-insensitively. Otherwise it rebuilds the report from the stored data map, scales it to 100
 * and hands it to AsyncRunner with a ResultSupplier2 and a TaggedConsumer.
 */
public static void viewCorrection(ResultTable result, Context context) {
  if (!AppSettings.activated) {
    UiUtils.showMessage(context, "You have not activated this product. The core features have been disabled.", "Correction");
    return;
  }

  if (!result.examType.equalsIgnoreCase("Objective")) {
    UiUtils.showMessage(context, "You can view correction for only objective exam.", "Correction");
    return;
  }

  try {
    final ExamReport report = new ExamReport(result.getDataMap());
    report.scaleTo(100);

    // Any exception thrown while the report is built or scaled, or by the execute call itself, is
    // caught below and shown as "Result not found".
    AsyncRunner.execute(new ResultSupplier2(report, (byte) 3), new TaggedConsumer(context, (byte) 4));
  } catch (Exception e) {
    UiUtils.showMessage(context, "Result not found", "Result");
  }
}
    
/**
 * Builds a result presenter from the stored row and shows its dialog. The populate call is also
 * inside the try, so a failure while building the dialog shows "Result not found" too.
 */
public static void showResult(final ResultTable result, final Context context) {
  try {
    final ExamReport report = new ExamReport(result.getDataMap());
    report.scaleTo(100);
    ResultPresenter resultTask = new ResultPresenter(report, "");
    resultTask.populateResultView(context);
  } catch (Exception e) {
    UiUtils.showMessage(context, "Result not found", "Result");
  }
}
    public void populateResultView(Context context) {
        TextView overallTimeLabel;
        TextView overallSpeedLabel;
        double scoreAchieved;
        int sessionDuration;
        ArrayList<String> sessionIds;
        RoundIndicator speedIndicator;
        RoundIndicator scoreIndicator;
        RoundIndicator timeIndicator;
        // Every later view lookup goes through this root. `payload` and `view` are assigned
        // further down and must be set before renderTopicHtml runs, since that method casts `view`
        // to the topic WebView.
        this.value = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.em_result_view, (ViewGroup) null);
        TextView totalScoreText = (TextView) ((ViewGroup) this.value).findViewById(R.id.total_score_text);
        scoreAchieved = ((ExamReport) this.source).totalMark;
        sessionIds = ((ExamReport) this.source).sectionNames;
        LinkedHashMap<String, SectionReport> sectionReports = ((ExamReport) this.source).sectionData;
        totalScoreText.setText("Score\n" + ((int) scoreAchieved) + "/" + ((int) ((ExamReport) this.source).answeredMark));
        scoreIndicator = (RoundIndicator) ((ViewGroup) this.value).findViewById(R.id.score_view);
        // Score gauge as a fraction of marks available: 45 out of 60 gives 75.0 → 0.75, and the
        // text is the truncated integer percentage, "75%".
        scoreIndicator.setCompletionLevel((float) ((((ExamReport) this.source).totalMark * 100.0d) / ((ExamReport) this.source).answeredMark) / 100.0f);
        scoreIndicator.setText(((int) (((ExamReport) this.source).totalMark * 100.0d / ((ExamReport) this.source).answeredMark)) + "%");
        overallTimeLabel = (TextView) ((ViewGroup) this.value).findViewById(R.id.total_time_text);
        sessionDuration = ((ExamReport) this.source).totalTime;
        overallTimeLabel.setText("Time\n" + AssetReader2.formatTime(sessionDuration));
        timeIndicator = (RoundIndicator) ((ViewGroup) this.value).findViewById(R.id.time_spent_view);
        int timeAllowed = ((ExamReport) this.source).answerTime;
        // Integer arithmetic truncates before the float conversion: 1350 of 1800 seconds gives 75
        // → 0.75, and 1000 of 1800 gives 55 rather than 55.6.
        timeIndicator.setCompletionLevel((float) (double) (sessionDuration * 100 / timeAllowed) / 100.0f);
        timeIndicator.setText(LatexMathParser.formatNumber(3, sessionDuration * 100 / timeAllowed) + "%");
        overallSpeedLabel = (TextView) ((ViewGroup) this.value).findViewById(R.id.total_speed_text);
        // Ideal speed is the available marks per minute of allowed time, and overall speed is the
        // marks scored per minute actually spent. Zero time on either side yields 0.0 instead of a
        // division.
        double idealSpeed = timeAllowed == 0 ? 0.0d : (((ExamReport) this.source).answeredMark * 60.0d) / timeAllowed;
        double overallSpeed = sessionDuration != 0 ? (((ExamReport) this.source).totalMark * 60.0d) / sessionDuration : 0.0d;
        // The speed gauge shows overall speed as a truncated percentage of ideal. For 60 available
        // marks over 1800 seconds, the ideal is 2.0; scoring 45 in 1350 seconds gives 2.0 → 100%,
        // and 45 in 900 seconds gives 3.0 → 150%, so this can exceed 100.
        int round = (int) (overallSpeed * 100.0d / idealSpeed);
        overallSpeedLabel.setText("Speed\n" + LatexMathParser.formatNumber(3, overallSpeed));
        speedIndicator = (RoundIndicator) ((ViewGroup) this.value).findViewById(R.id.speed_view);
        speedIndicator.setCompletionLevel(round / 100.0f);
        speedIndicator.setText(round + "%");
        this.payload = (LinearLayout) ((ViewGroup) this.value).findViewById(R.id.detail_container);
        this.view = (WebView) ((ViewGroup) this.value).findViewById(R.id.topic_webview);
        Spinner topicSpinner = (Spinner) ((ViewGroup) this.value).findViewById(R.id.topic_subjects_spinner);
        ArrayList<String> subjectIds = new ArrayList<>();
        // Only sections that have at least one topic are offered. When none have any, the whole
        // topic area is hidden and renderTopicHtml is never called.
        for (String sectionId : sectionReports.keySet()) {
            if (sectionReports.get(sectionId).topics.size() > 0) {
                subjectIds.add(sectionId);
            }
        }
        if (subjectIds.size() == 0) {
            ((ViewGroup) this.value).findViewById(R.id.topic_container_wrapper).setVisibility(View.GONE);
        } else {
            topicSpinner.setAdapter(UiUtils.createSpinnerAdapter(context, subjectIds, true));
            topicSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, subjectIds, (byte) 0));
            // The first eligible subject is rendered straight away, so the table appears before
            // any spinner interaction.
            renderTopicHtml(subjectIds.get(0));
        }
        GraphView subjectTimeGraph = (GraphView) ((ViewGroup) this.value).findViewById(R.id.time_spent_graph);
        // Passes true in day mode and false in night mode.
        subjectTimeGraph.graphModel.applyTheme(!UiUtils.isNightMode());
        ChartRenderer chart = subjectTimeGraph.graphModel;
        AxisRenderer yAxis = (AxisRenderer) chart.yAxis;
        AxisRenderer xAxis = (AxisRenderer) chart.xAxis;
        yAxis.showGrid = false;
        xAxis.showGrid = false;
        subjectTimeGraph.syncRanges = true;
        ((PlotState) chart.plotState).enabled = true;
        yAxis.sampleText = "000";
        int count = sessionIds.size();
        // The line width is 2 density-scaled pixels, and the next value, used as the point size,
        // is 3.
        float margin = 2.0f * ((ViewGroup) this.value).getResources().getDisplayMetrics().density;
        float maxPeak = ((ViewGroup) this.value).getResources().getDisplayMetrics().density * 3.0f;
        int maxQuestionCount = 0;
        int maxTime = 0;
        for (int index = 0; index < count; index++) {
            String sectionId = sessionIds.get(index);
            SectionReport section = sectionReports.get(sectionId);
            // Each question is mapped to an Integer in question order; these are the y values,
            // plotted against the time axis below.
            List<Integer> timeRecords = (List) section.questions.stream().map(new ListFactory((byte) 3)).collect(Collectors.toList());
            ((HashMap) this.metadata).put(sectionId, NetworkUtils2.color(index));
            PointSeriesGenerator generator = new PointSeriesGenerator((byte) 1);
            generator.color = Color.parseColor(NetworkUtils2.colorFor(index));
            generator.lineWidth = margin;
            generator.showPoints = true;
            generator.pointColor = Color.parseColor(NetworkUtils2.colorFor(index));
            generator.pointSize = maxPeak;
            generator.outlineWidth = 0.0f;
            // Tracks the longest section and the largest value so that both axes fit every
            // section's points.
            maxQuestionCount = Math.max(maxQuestionCount, timeRecords.size());
            for (int n = 0; n < timeRecords.size(); n++) {
                // X is the 1-based question number, so the first question is drawn at x = 1.
                generator.addPoint(n + 1, timeRecords.get(n));
                maxTime = Math.max(maxTime, timeRecords.get(n));
            }
            generator.label = sectionId;
            ((ArrayList) chart.overlays).add(generator);
        }
        AxisTick xTick = AxisTick.forRange(0.0f, (float) maxQuestionCount, 10, false);
        xTick.label = "Question Number";
        xTick.min = 0.0f;
        // The x range runs to 110% of the longest section, so 20 questions give a maximum of 22
        // and the last point is not on the edge.
        xTick.max = maxQuestionCount * 1.1f;
        xAxis.applyRange(xTick);
        AxisTick yTick = AxisTick.forRange(-0.5f, (float) maxTime, 6, false);
        yTick.label = "Time Spent (second)";
        // Starting the y range at −0.5 places a zero value half a unit above the bottom edge.
        yTick.min = -0.5f;
        yAxis.applyRange(yTick);
        ((LegendStyle) chart.legendStyle).enabled = true;
        subjectTimeGraph.updateBitmap();

        // A new WebView replaces whatever the detail container held, so repeated calls do not
        // stack result slips.
        WebView speedVisualizationWebView = new WebView(((ViewGroup) this.value).getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        ((LinearLayout) this.payload).removeAllViews();
        ((LinearLayout) this.payload).addView(speedVisualizationWebView, layoutParams);

        ComponentBuilder builder = (ComponentBuilder) this.extras;
        ComponentBuilder gaugeData = (ComponentBuilder) builder.fourth;
        // Index 0 of this list holds the per-section scores and index 2 the per-section times, in
        // `sectionNames` order.
        ArrayList<Double[]> dataSet = (ArrayList) gaugeData.fourth;
        // This template goes through String.format, so literal percent signs are written "%%" and
        // the single %s takes report.examName. The later fragments are not formatted and use a plain
        // "%".
        String resultHtmlTemplate = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head><body style='width:100%%;background-color:"
                + ((String) builder.first) + ";color:" + ((String) builder.second)
                + ";'><div style='width:100%%;font-size:[fontSize]px;font-family:[fontName];'><p style='text-align:center;font-weight;color:[highlight_color];'> %s <br/>Result Slip</p><hr/>";
        DateTime.now();
        ExamReport report = (ExamReport) builder.third;
        // The exam name fills the single %s, and the doubled percent signs come out as single
        // ones.
        String candidateInfo = String.format(resultHtmlTemplate, report.examName);
        ArrayList<String> sectionList = report.sectionNames;
        String userName = report.user;
        StringBuilder subjectBuilder = new StringBuilder();
        Iterator<String> sectionIterator = sectionList.iterator();
        // Section names are joined with ", ", so [Maths, English] becomes "Maths, English".
        while (sectionIterator.hasNext()) {
            String section = sectionIterator.next();
            subjectBuilder.append(section);
            if (sectionIterator.hasNext()) subjectBuilder.append(", ");
        }
        String subjectList = subjectBuilder.toString();
        int anchorDate = report.date;
        // examTime is taken as seconds after the UTC epoch and shown in the default time zone.
        DateTime sessionDate = new DateTime(0L).plusSeconds(anchorDate);
        // The pattern prints an abbreviated month name, two-digit day, four-digit year and 12-hour
        // time with an AM/PM marker.
        String examDate = sessionDate.toString("MMM dd, yyyy hh:mm a");
        String generalStatCard = StringUtil.concatString(StringUtil.concatBuilder("<p style='font-weight:bold;color:[highlight_color];'>Examination Details</p><table style='width:100%;'><tr><td style='color:[highlight_color];'>Username: </td><td>", userName, "</td></tr><tr><td style='color:[highlight_color];'>Subject(s): </td><td>", subjectList, "</td></tr><tr><td style='color:[highlight_color];'>Exam Date: </td><td>"), examDate, "</td></tr></table>");
        String sectionTable = "";
        Double[] timeSet = dataSet.get(2);
        final Double[] scoreSet = dataSet.get(0);
        // One row per section name, with the score truncated to an int and the time in seconds
        // formatted by AssetReader2.formatSeconds.
        for (int fieldNum = 0; fieldNum < sectionList.size(); fieldNum++) {
            String section = sectionList.get(fieldNum);
            double duration = timeSet[fieldNum];
            String row = "<tr><td>" + section + "</td><td>" + scoreSet[fieldNum].intValue() + "</td><td>" + AssetReader2.formatSeconds((int) duration) + "</td></tr>";
            sectionTable = sectionTable.concat(row);
        }
        // `language` holds the score summary line (for example "Total: 45/60") and `timeSpent` the
        // time summary line, both built in the constructor.
        String language = ((String[]) gaugeData.first)[0];
        String timeSpent = ((String[]) gaugeData.first)[2];
        // These fragments are concatenated rather than formatted, so their percent signs stay
        // single.
        String summaryContent = StringUtil.concatString(StringUtil.concatBuilder("<p style='font-weight:bold;color:[highlight_color];'>Candidate Result</p><table cellspacing='0' style='border-collapse: collapse;' style='width:100%;'><tr><th style='color:[highlight_color];padding-right:5em;border-bottom:1px solid [highlight_color];'>Subject</th><th style='color:[highlight_color];border-bottom:1px solid [highlight_color];'>Score</th><th style='color:[highlight_color];border-bottom:1px solid [highlight_color];'>Time Spent</th></tr>", sectionTable, "<tr><td style='color:[highlight_color];border-top:1px solid [highlight_color];'>Aggregate</td><td style='border-top:1px solid [highlight_color];'>", language, "</td><td style='border-top:1px solid [highlight_color];'>"), timeSpent, "</td></tr></table></div></body></html>");
        String result = candidateInfo + generalStatCard + summaryContent;
        // Placeholders are replaced only after all three parts are joined, so every fragment's
        // [fontName], [fontSize] and [highlight_color] is filled. The highlight color is the same
        // as the body text color.
        result = result.replace("[fontName]", "Verdana");
        result = result.replace("[fontSize]", "12");
        result = result.replace("[highlight_color]", (String) builder.second);
        DialogUtils.loadHtml(speedVisualizationWebView, result);
        // The result root, including the gauges, graph, topic table and result slip, is shown in
        // one dialog.
        UiUtils.showDialog(context, (ViewGroup) this.value, 0.95);
    }
    /**
     * Plots every entry in `value` onto the floating graph panel. The panel is created and
     * attached only when it is absent or detached; the overlays are rebuilt on every call.
     */
    public void showNoteGraph() {
        HashMap autoMetaData = (HashMap) this.metadata;
        ViewGroup activityView = (ViewGroup) this.source;
        if (this.payload == null || ((View) this.payload).getParent() == null) {
            // The host is passed only so the inflated panel gets matching layout parameters. It is
            // not attached here but added with explicit margins further down.
            this.payload = (FloatingLinearLayout) LayoutInflater.from(activityView.getContext()).inflate(R.layout.note_graph_layout, activityView, false);
            this.view = ((FloatingLinearLayout) this.payload).findViewById(R.id.graph_view);
            this.extras = ((FloatingLinearLayout) this.payload).findViewById(R.id.close_button);
            ((FloatingLinearLayout) this.payload).setEnableResize(true);
            Context context = activityView.getContext();
            ChartRenderer chart = ((GraphView) this.view).graphModel;
            PlotState insets = (PlotState) chart.plotState;
            // Axis titles and labels use the small text dimension, and both fonts are cleared.
            insets.titleSize = context.getResources().getDimensionPixelSize(R.dimen.small_text_size);
            insets.titleFont = null;
            insets = (PlotState) chart.plotState;
            insets.labelSize = context.getResources().getDimensionPixelSize(R.dimen.small_text_size);
            insets.labelFont = null;
            chart.applyTheme(true);
            AxisRenderer yAxis = (AxisRenderer) chart.yAxis;
            yAxis.title = "";
            PlotState plotSpec = yAxis.viewport;
            // The y axis spans (6 − (−6))/2 = 6 steps, clamped to 1–50, so each unit spans a sixth
            // of the viewport height with a step of 2. The zero point is then moved 6 steps' worth
            // of pixels above the bottom edge, since screen y grows downward.
            yAxis.unitSpacing = plotSpec.bounds.height() / Math.min(Math.max(1.0f, (6.0f - -6.0f) / 2.0f), 50.0f);
            yAxis.stepValue = 2.0f;
            plotSpec.zeroPoint = new PointF(plotSpec.zeroPoint.x, plotSpec.bounds.bottom + (yAxis.getPixelsPerStep() * -6.0f));
            AxisRenderer xAxis = (AxisRenderer) chart.xAxis;
            xAxis.title = "";
            plotSpec = xAxis.viewport;
            // The x axis uses the same 6-step span over the width, with the spacing kept at least
            // 1 pixel. Its zero point is shifted 6 steps' worth of pixels right of the left edge.
            xAxis.unitSpacing = Math.max(1.0f, plotSpec.bounds.width() / Math.min(Math.max(1.0f, (6.0f - -6.0f) / 2.0f), 50.0f));
            xAxis.stepValue = 2.0f;
            plotSpec.zeroPoint = new PointF(plotSpec.bounds.left - (xAxis.getPixelsPerStep() * -6.0f), plotSpec.zeroPoint.y);
            ((AxisRenderer) chart.yAxis).showGrid = false;
            ((AxisRenderer) chart.xAxis).showGrid = false;
            ((GraphView) this.view).syncRanges = true;
            ((View) this.extras).setOnClickListener(new NoteGraphClickListener(this, (byte) 0));
            ((FloatingLinearLayout) this.payload).findViewById(R.id.share_button).setOnClickListener(new NoteGraphClickListener(this, (byte) 1));
            ((FloatingLinearLayout) this.payload).findViewById(R.id.settings_button).setOnClickListener(new NoteGraphClickListener(this, (byte) 2));
            CacheCrypto.density();
            // The panel is a square 75% of the smaller screen dimension and is centered. On a
            // 1080×2000 screen that gives 810 px, a left margin of (1080−810)/2 = 135 and a top
            // margin of (2000−810)/2 = 595.
            int minimizedImageSize = (int) (0.75f * Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, CacheCrypto.screenHeight()));
            int leftMargin = (Resources.getSystem().getDisplayMetrics().widthPixels - minimizedImageSize) / 2;
            int topMargin = (CacheCrypto.screenHeight() - minimizedImageSize) / 2;
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(minimizedImageSize, minimizedImageSize);
            marginLayoutParams.leftMargin = leftMargin;
            marginLayoutParams.topMargin = topMargin;
            activityView.addView((FloatingLinearLayout) this.payload, marginLayoutParams);

        }
        // All overlays are cleared first, so each call redraws the whole list from `value`, and
        // removed entries disappear.
        ChartRenderer chart = ((GraphView) this.view).graphModel;
        ((ArrayList) chart.overlays).clear();
        Iterator it = ((ArrayList) this.value).iterator();
        // The counter starts at −1 and is incremented just before each plot, so the first plotted
        // entry gets color 0. Entries that are skipped do not consume a color.
        int counter = -1;
        while (it.hasNext()) {
            InputBinding noteElement = (InputBinding) it.next();
            VariableStore compositeKey = noteElement.store;
            VariableStore.Equation functionElement = compositeKey.equation();
            // A one-term entry whose status has not failed and whose equation is explicit is
            // plotted straight from its left side.
            if (compositeKey.terms.size() == 1 && !compositeKey.status().failed() && functionElement.isExplicit()) {
                counter++;
                addSeries((Expression) functionElement.left, counter, functionElement.relation());
                continue;
            }
            // Every other entry needs exactly two terms and a status that has not failed, or it is
            // skipped without a color.
            if (compositeKey.terms.size() != 2 || compositeKey.status().failed()) {
                continue;
            }
            // "x = c" with neither x nor y on the other side is drawn as a vertical line
            boolean verticalLine = false;
            Expression left = (Expression) functionElement.left;
            if (left != null && (Expression) functionElement.right != null) {
                ArrayList leftSymbols = (ArrayList) left.variableNames();
                ArrayList rightSymbols = (ArrayList) ((Expression) functionElement.right).variableNames();
                // Entries such as "x = 3", "3 = x" or "x = a" qualify, while "x = y + 1" does not
                // because y appears on the other side.
                if (((Expression) functionElement.left).isSingleVariable() && ((Expression) functionElement.left).toString().equals("x")) {
                    verticalLine = !rightSymbols.contains("y") && !rightSymbols.contains("x");
                } else if (((Expression) functionElement.right).isSingleVariable() && ((Expression) functionElement.right).toString().equals("x")) {
                    verticalLine = !leftSymbols.contains("y") && !leftSymbols.contains("x");
                }
            }
            if (verticalLine) {
                counter++;
                // The line position comes from solving for x and is evaluated against `metadata`
                // only once the remaining names pass the check below.
                Expression solved = functionElement.solveFor("x");
                int relation = functionElement.relation();
                ArrayList<String> variables = (ArrayList<String>) solved.variableNames();
                boolean evaluable = true;
                // With any variables left, none may be x and all must be in `metadata`.
                if (variables.size() > 0) {
                    if (variables.contains("x")) {
                        evaluable = false;
                    } else {
                        for (String variable : variables) {
                            if (!autoMetaData.containsKey(variable)) {
                                evaluable = false;
                                break;
                            }
                        }
                    }
                }
                // When the position cannot be evaluated, an empty series with the entry's color is
                // added so the legend still lists "x = …".
                if (!evaluable) {
                    PointSeriesGenerator series = new PointSeriesGenerator((byte) 0);
                    series.color = Color.parseColor(NetworkUtils2.colorFor(counter));
                    ((ArrayList) chart.overlays).add(series);
                    series.label = "x = " + solved.toString();
                    continue;
                }
                // The remaining names take their values from `metadata`: "x = a + 1" with a = 2
                // places the line at 3. Width, dash and fill follow the same relation codes as
                // addSeries.
                TrackLinePainter line = new TrackLinePainter((float) solved.evaluate(autoMetaData));
                line.color = Color.parseColor(NetworkUtils2.colorFor(counter));
                line.lineWidth = CacheCrypto.density() * 2.0f;
                line.showPoints = false;
                if (StringUtil.matches(relation, 5) || StringUtil.matches(relation, 4))
                    line.dashPattern = new float[]{6, 6};
                if (StringUtil.matches(relation, 5) || StringUtil.matches(relation, 7))
                    line.fillMode = 3;
                else if (StringUtil.matches(relation, 4) || StringUtil.matches(relation, 6))
                    line.fillMode = 2;
                ((ArrayList) chart.overlays).add(line);
                line.label = "x = " + solved.toString();
                continue;
            }
            // Other explicit equations are solved for y and reuse addSeries, so they share its
            // variable rules and labels.
            if (functionElement.isExplicit()) {
                counter++;
                addSeries(functionElement.solveFor("y"), counter, functionElement.relation());

            } else if (functionElement.isImplicit()) {
                counter++;
                // The names from both sides are merged without duplicates. Drawing needs both x
                // and y, every other name present in `metadata`, and both sides valid; otherwise
                // the tracer is added with no field and only a legend entry.
                Set<String> arrayList = new HashSet<>();
                if (((Expression) functionElement.left) != null) {
                    arrayList.addAll((ArrayList<String>) ((Expression) functionElement.left).variableNames());
                }
                if (((Expression) functionElement.right) != null) {
                    arrayList.addAll((ArrayList<String>) ((Expression) functionElement.right).variableNames());
                }
                ArrayList<String> characters = new ArrayList<>(arrayList);
                boolean b2 = characters.contains("x") && characters.contains("y");
                b2 = b2 && (characters.stream().allMatch(item -> ((item.equals("x")) || (item.equals("y")) || (autoMetaData.containsKey(item)))));
                b2 = b2 && ((Expression) functionElement.left).isValid() && ((Expression) functionElement.right).isValid();
                SegmentTracer gam = new SegmentTracer();
                if (b2) {
                    // The evaluator gets its own copy of the values, as in addSeries.
                    HashMap<String, Double> map = new HashMap<>(autoMetaData);
                    gam.field = new RelationEvaluator(map, functionElement, (byte) 1);
                }
                gam.color = Color.parseColor(NetworkUtils2.colorFor(counter));
                gam.lineWidth = CacheCrypto.density() * 2.0f;
                gam.showPoints = (false);
                int relation = functionElement.relation();
                if (StringUtil.matches(relation, 5) || StringUtil.matches(relation, 4))
                    gam.dashPattern = new float[]{6, 6};
                if (StringUtil.matches(relation, 5) || StringUtil.matches(relation, 7))
                    gam.fillMode = 3;
                else if (StringUtil.matches(relation, 4) || StringUtil.matches(relation, 6))
                    gam.fillMode = 2;
                ((ArrayList) chart.overlays).add(gam);
                // The legend shows the whole relation as the equation prints itself.
                gam.label = functionElement.toString();
            }
        }
        ((GraphView) this.view).updateBitmap();
    }
    /**
     * Renders the chosen section's topic table, plus a difficulty table when it has more than one
     * level, into the topic WebView. Colors come from `extras`, so the constructor and the
     * assignment of `view` in populateResultView must both run first.
     */
    public void renderTopicHtml(String subjectName) {
        // Cell borders use the text color from `extras`, and both styles fix the font at 12 px
        // Verdana.
        String cellStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px 5px 5px 5px;border:1px %s solid;margin:0 0 0 0;text-align:left;'", new Object[]{Integer.valueOf(12), "Verdana", ((ComponentBuilder) this.extras).second});
        String headerCellStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px;border:1px %s solid;margin:0px;background:beige;color:black;text-align:left;'", new Object[]{Integer.valueOf(12), "Verdana", ((ComponentBuilder) this.extras).second});
        SectionReport section = (SectionReport) ((ExamReport) ((ComponentBuilder) this.extras).third).sectionData.get(subjectName);
        String table = ViewStringUtils.appendFourStringsAndGet(StringUtil.concatBuilder("<tr><th ", headerCellStyle, ">Rank</th><th ", headerCellStyle, ">Topic</th><th "), headerCellStyle, ">Score</th><th ", headerCellStyle, ">No. of Question</th></tr>");
        int rank = 0;
        // Ranks follow the topic map's iteration order and are not sorted by score. Score and
        // obtainable mark are rounded, so 7.6 of 10.2 prints as "8 / 10".
        for (Object topicKey : section.topics.keySet()) {
            String topic = (String) topicKey;
            rank++;
            TopicScores difficulty = (TopicScores) section.topics.get(topic);
            double subjectScore = (double) Math.round(difficulty.score);
            double topicScore = (double) Math.round(difficulty.obtainableMark);
            int questionCount = difficulty.questionCount;
            table = table + String.format("<tr><td %s>%d</td><td %s>%s</td><td %s>%s / %s</td><td %s>%s</td></tr>", new Object[]{cellStyle, Integer.valueOf(rank), cellStyle, topic, cellStyle, Integer.valueOf((int) subjectScore), Integer.valueOf((int) topicScore), cellStyle, Integer.valueOf(questionCount)});
        }
        table = ("<table cellspacing='0' style='border-collapse: collapse;'> " + table + " </table>") + "<br/>";
        Map<String, Map<String, Object>> analyticsMapping = section.difficultyLevels;
        // The difficulty table appears only when the section has at least two levels.
        if (analyticsMapping.size() > 1) {
            StringBuilder levelTable = StringUtil.concatBuilder(table, "<h4>Performance By Question Difficulty Level</h4>");
            cellStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px;border:1px %s solid;margin:0 0 0 0;text-align:left;word-break: break-all;overflow-wrap: break-word;'", new Object[]{Integer.valueOf(12), "Verdana", ((ComponentBuilder) this.extras).second});
            headerCellStyle = String.format("style='font-size:%dpx;font-family:%s;padding:5px;border:1px %s solid;margin:0px;background:beige;color:black;text-align:left;word-break: break-all;overflow-wrap: break-word;'", new Object[]{Integer.valueOf(12), "Verdana", ((ComponentBuilder) this.extras).second});
            String levelRows = ViewStringUtils.appendFourStringsAndGet(StringUtil.concatBuilder("<tr><th ", headerCellStyle, " style='width: 10%;'>Rank</th><th ", headerCellStyle, " style='width: 45%;'>Difficulty Level</th><th "), headerCellStyle, " style='width: 25%;'>Score</th><th ", headerCellStyle, " style='width: 20%;'>No. of Question</th></tr>");
            rank = 0;
            List<String> allLevels = new ArrayList(analyticsMapping.keySet());
            // Level ranks follow DifficultyLevelComparator's order over this section.
            allLevels.sort(new DifficultyLevelComparator(section, (byte) 0));
            for (String level : allLevels) {
                rank++;
                Map<String, Object> setting = (Map) analyticsMapping.get(level);
                // Level keys are strings converted to int before being mapped to a display name.
                String levelName = QuizQuestion.difficultyName(ListUtils.toInt(level));
                double totalScore = ((Double) setting.get("score")).doubleValue();
                // `questionCount` here holds the "mark" entry, which prints as the denominator;
                // the question count proper comes from "count".
                double questionCount = ((Double) setting.get("mark")).doubleValue();
                double scoreValue = (double) Math.round(totalScore);
                double levelMark = (double) Math.round(questionCount);
                int levelQuestionCount = ListUtils.toInt(setting.get("count"));
                levelRows = levelRows + String.format("<tr><td %s>%d</td><td %s>%s</td><td %s>%s / %s</td><td %s>%s</td></tr>", new Object[]{cellStyle, Integer.valueOf(rank), cellStyle, levelName, cellStyle, Integer.valueOf((int) scoreValue), Integer.valueOf((int) levelMark), cellStyle, Integer.valueOf(levelQuestionCount)});
            }
            table = levelTable.append(("<table style='width:100%;border-collapse: collapse;table-layout: fixed;'> " + levelRows + " </table>") + "<br/>").toString();
        }
        // Only the outer wrapper goes through String.format, hence its "%%". The table is passed
        // as an argument, so its own percent signs need no escaping.
        String format = String.format(StringUtil.concatString(new StringBuilder("<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0'></head><body style='width:100%%;background-color:").append((String) ((ComponentBuilder) this.extras).first).append(";color:"), (String) ((ComponentBuilder) this.extras).second, ";'><div style='position:absolute;width:100%%;font-family:%s;'> %s </div></body></html>"), "Verdana", table);
        WebView topicWebView = (WebView) this.view;
        DialogUtils.loadHtml(topicWebView, format);
    }
    /**
     * Stores a string value under `str`. When `metadata` is null, it reports through
     * Logger22.stateError instead of storing.
     */
    public void putMetadata(String str, String str2) {
        HashMap hashMap = (HashMap) this.metadata;
        if (hashMap != null) {
            hashMap.put(str, str2);
        } else {
            Logger22.stateError("Property \"autoMetadata\" has not been set");
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // with T inferred as an unchecked type, callers need no throws clause.
        throw (T) thrown;
    }

    /** The transport event set up in this builder; the name, payload and metadata must be set. */
    public TransportEvent build() {
        // `code` may remain null and is not checked.
        if (this.transportName == null || this.encodedPayload == null || this.metadata == null) {
            throw new IllegalStateException("Missing required properties: transportName, encodedPayload, autoMetadata");
        }
        // The metadata map is passed as is, so later changes to `metadata` are visible to the
        // event.
        return new TransportEvent(this.transportName, this.code, this.encodedPayload, this.eventMillis, this.uptimeMillis, (HashMap) this.metadata);
    }
}
