/*
 * Acts as a WebView client whose behaviour depends on mode: mode 0 treats owner as a
 * LiveChatController and hands it page-finish, navigation and resource-interception events, while
 * any other mode treats owner as a TutorWindow and serves generated PNG images for URLs matching
 * MediaResources.CUSTOM_URL_PATTERN. For those URLs the request overload converts the request to a
 * string and calls the string overload. That overload first tries a cached file at tag/name.png.
 * If there is none, it looks up the name in MediaResources.streamCache and renders a map, plot or
 * chart bitmap. It writes the bitmap to that cache path and returns it as an image/png response.
 * Returning null lets the WebView load the request itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class ChartViewClient extends WebViewClient {
    /**
     * Selects the behaviour of every override: 0 for the chat owner, any other value for the tutor
     * window owner.
     */
    public final byte mode;
    /**
     * Cast to LiveChatController when mode is 0 and to TutorWindow otherwise, so the pairing of
     * mode and owner type must match or the casts fail.
     */
    public final Object owner;

    public ChartViewClient(Object owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String str) {
        // In mode 0 the chat is only marked ready, themed and filled once the page has finished
        // loading, and nothing happens if the controller is already closed. The theme script runs
        // before the queued messages are pushed.
        switch (mode) {
            case 0:
                if (!((LiveChatController) owner).closed) {
                    ((LiveChatController) owner).webReady = true;
                    ((LiveChatController) owner).evaluateScript("LiveChat.SetTheme(" + ((LiveChatController) owner).theme + ");");
                    ((LiveChatController) owner).pushMessagesToWeb();
                }
                return;
            default:
                super.onPageFinished(view, str);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        switch (mode) {
            // Every URL the page tries to open in mode 0 goes to openAttachment, and returning
            // true stops the WebView from navigating there itself.
            case 0:
                ((LiveChatController) owner).openAttachment(Uri.parse(str));
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, str);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        switch (mode) {
            case 0:
                // Mode 0 leaves the response entirely to the controller, including whether it
                // returns null to let the load proceed.
                return ((LiveChatController) owner).interceptMediaRequest(Uri.parse(url));
            default:
                // A null URL skips all rendering and reaches the final return of null, so the
                // WebView handles the request normally.
                if (url != null) {
                    NavigableActivity activity = ((TutorWindow) owner).activity;
                    Matcher matcher = MediaResources.CUSTOM_URL_PATTERN.matcher(url);
                    InputStream stream;
                    // Group 1 is the tag that picks the renderer and the cache subfolder, and
                    // group 2 is the trimmed name used both as the streamCache key and as the file
                    // name.
                    if (matcher.find()) {
                        String tag = matcher.group(1);
                        String name = matcher.group(2).trim();
                        String path = tag + "/" + name + ".png";
                        File folder = AssetReader2.cacheFile(tag);
                        File cache = AssetReader2.cacheFile(path);
                        // A cached PNG is served as is without re-rendering. If opening it throws,
                        // the exception is swallowed and the image is rendered again.
                        if (cache.exists()) {
                            try {
                                stream = new FileInputStream(cache);
                                return new WebResourceResponse("image/png", "UTF-8", stream);
                            } catch (Exception e) {
                                // Ignored
                            }
                        }
                        HashMap<String, String[]> streamCache = MediaResources.streamCache;
                        Bitmap bitmap = null;
                        // Names absent from streamCache produce no bitmap, so the response is
                        // null.
                        if (streamCache.containsKey(name)) {
                            // For maps, the cached entry holds the projection name in element 0, a
                            // comma list of region names in element 1, and a comma list of colours
                            // in element 2. Spaces around the commas are stripped by the split
                            // pattern.
                            if (tag.equalsIgnoreCase("map")) {
                                String[] parts = streamCache.get(name);
                                String proj = parts[0];
                                String[] words = parts[1].split("\\s*,\\s*");
                                HashMap<String, String> mapping = new HashMap<String, String>();
                                // Aliases are replaced by the name used for the region; the lookup
                                // is an exact, case-sensitive match on each word as written in the
                                // entry.
                                mapping.put("abuja", "federal capital territory");
                                mapping.put("fct", "federal capital territory");
                                mapping.put("usa", "united states");
                                mapping.put("us", "united states");
                                mapping.put("united states of america", "united states");
                                for (int i = 0; i < words.length; i++) {
                                    if (mapping.containsKey(words[i])) {
                                        words[i] = mapping.get(words[i]);
                                    }
                                }
                                // Colours are reused cyclically when there are fewer colours than
                                // regions. For example, regions a,b,c with colours red,blue give
                                // a=red, b=blue, c=red via i % values.length.
                                String[] values = parts[2].split("\\s*,\\s*");
                                HashMap<String, String> settings = new HashMap<String, String>();
                                // A region listed twice keeps the colour of its last occurrence,
                                // since later puts overwrite earlier ones.
                                for (int i = 0; i < words.length; i++) {
                                    settings.put(words[i], values[i % values.length]);
                                }
                                ArrayList<String> keys = new ArrayList<>();
                                // The dispatcher supplies locationNames and per-location region
                                // lists from the map configuration file.
                                Dispatcher dispatcher = new Dispatcher(AppSettings.mapConfFile, (byte) 26);
                                // The SVG is loaded by the lowercased projection name, for example
                                // "Kenya" loads map/kenya.svg.
                                String data = AssetReader2.loadSvg(activity, "map/" + proj.toLowerCase() + ".svg");
                                LegendStyle style = new LegendStyle(data);
                                ((SvgElement) ((DataHolder) style.data).tertiary).applyStyles();
                                // For these three projections the key list stays empty, which
                                // later means the whole map is greyed and rendered in full. Any
                                // other projection is matched case-insensitively against
                                // locationNames to find its region list.
                                if (!proj.equalsIgnoreCase("nigeria") && !proj.equalsIgnoreCase("australia") && !proj.equalsIgnoreCase("world")) {
                                    ArrayList<String> projections = (ArrayList<String>) dispatcher.locationNames;
                                    int index = -1;
                                    for (int i = 0; i < projections.size(); i++) {
                                        if (projections.get(i).equalsIgnoreCase(proj)) {
                                            index = i;
                                            break;
                                        }
                                    }
                                    keys.addAll(dispatcher.getEntry(index).getRegions());
                                }
                                ArrayList<SvgElement> items = new ArrayList<>();
                                // With no region list the root is filled grey. Otherwise only the
                                // elements whose ids are in the list are greyed.
                                if (keys.size() == 0) {
                                    ((SvgElement) ((DataHolder) style.data).tertiary).setAttribute(true, "fill", "#BDBDBD");
                                } else {
                                    items = ((SvgElement) ((DataHolder) style.data).tertiary).findElementsById(keys);
                                    for (SvgElement element : items) {
                                        element.setAttribute(false, "fill", "#BDBDBD");
                                    }
                                }
                                // The coloured regions are found by the settings keys. Each one's
                                // colour is then looked up by its lowercased name attribute, so a
                                // settings key must equal that lowercased name to be matched.
                                ArrayList<String> stateKeys = ListUtils.copyOf(settings.keySet());
                                ArrayList<SvgElement> states = ((SvgElement) ((DataHolder) style.data).tertiary).findElementsById(stateKeys);
                                for (SvgElement element : states) {
                                    element.setAttribute(false, "fill", (String) settings.get(element.attributes.name.toLowerCase()));
                                }
                                // Without a region list the whole styled document is rendered at
                                // 800 by 600; with one, only the collected region elements are
                                // rendered at the same size with an identity matrix.
                                bitmap = keys.size() == 0 ? style.render(800, 600, 4, null, null) : LegendStyle.renderBitmap(800, 600, -1, new Matrix(), items);
                            } else {
                                // Plot and chart entries keep their whole definition in the first
                                // element of the cached array.
                                String source = streamCache.get(name)[0];
                                if (tag.equalsIgnoreCase("plot")) {
                                    PlotBuilder renderer = new PlotBuilder();
                                    // Font sizes scale with screen density, for example a density
                                    // of 2 gives a 20 pixel title and 24 pixel labels.
                                    float scale = CacheCrypto.density();
                                    ((PlotState) renderer.renderer.plotState).titleSize = (int) (10 * scale);
                                    ((PlotState) renderer.renderer.plotState).titleFont = null;
                                    ((PlotState) renderer.renderer.plotState).labelSize = (int) (12 * scale);
                                    ((PlotState) renderer.renderer.plotState).labelFont = null;
                                    // A plot definition is a semicolon-separated list of
                                    // statements: axis bounds, labels, or equations.
                                    String[] arr = source.split(";");
                                    // Starting at the extreme values lets the first bounds
                                    // statement set both ends. Later ones only widen the range:
                                    // "from -2 to 3; from 0 to 5" gives -2 to 5.
                                    float min = Float.MAX_VALUE;
                                    float max = -Float.MAX_VALUE;
                                    String xLabel = "";
                                    String yLabel = "";
                                    String title = "";
                                    Pattern functionPattern = Pattern.compile("f\\d*\\(x\\)\\=", Pattern.CASE_INSENSITIVE);
                                    Pattern boundsPattern = Pattern.compile("from\\s*(-?\\d+(?:\\.\\d+)?)\\s*to\\s*(-?\\d+(?:\\.\\d+)?)", Pattern.CASE_INSENSITIVE);
                                    Pattern labelPattern = Pattern.compile("(xlabel|ylabel|title)\\s*\\=\\s*([^;]+)", Pattern.CASE_INSENSITIVE);
                                    for (String raw : arr) {
                                        Matcher m;
                                        // Each statement is classified in a fixed order: empty,
                                        // bounds, label, then equation. So a label line containing
                                        // "from 1 to 2" is read as bounds, and any line matching
                                        // neither of the first two patterns is parsed as an
                                        // equation.
                                        String line = raw.trim();
                                        if (line.isEmpty()) {
                                            // Empty
                                        } else if ((m = boundsPattern.matcher(line)).find()) {
                                            min = Math.min(min, Float.parseFloat(m.group(1)));
                                            max = Math.max(max, Float.parseFloat(m.group(2)));
                                        } else if ((m = labelPattern.matcher(line)).find()) {
                                            String key = m.group(1);
                                            String value = m.group(2);
                                            if (key.equalsIgnoreCase("xlabel")) {
                                                xLabel = value;
                                            } else if (key.equalsIgnoreCase("ylabel")) {
                                                yLabel = value;
                                            } else if (key.equalsIgnoreCase("title")) {
                                                title = value;
                                            }
                                        } else {
                                            // Function notation is rewritten to an equation in y,
                                            // for example "f(x)=x^2" and "f2(x)=x^2" both become
                                            // "y=x^2".
                                            String expr = functionPattern.matcher(line).replaceAll("y=");
                                            // A standalone pi not touching other letters or an
                                            // existing backslash becomes \pi, so "2pi" becomes
                                            // "2\pi" while "spin" and "\pi" are left alone.
                                            expr = Pattern.compile("(?<![\\p{L}\\\\])pi(?!\\p{L})", Pattern.CASE_INSENSITIVE).matcher(expr).replaceAll("\\\\pi");
                                            // The store's collections and default value are set
                                            // before parse is called on it.
                                            VariableStore key = new VariableStore();
                                            key.terms = new ArrayList<>();
                                            key.assignments = new HashMap<>();
                                            key.value = Double.NaN;
                                            key.text = "";
                                            key.parse(expr);
                                            VariableStore.Equation value = key.equation();
                                            // The index is taken before the add, so it is the
                                            // zero-based position of this equation. It picks the
                                            // series colour.
                                            int index = renderer.expressions.size();
                                            renderer.expressions.add(value);
                                            // An expression in x and y without a right-hand side is treated as "expr = 0"
                                            if (value.left != null && value.right == null) {
                                                List<?> names = (List<?>) ((Expression) value.left).variableNames().stream().distinct().collect(Collectors.toList());
                                                if (names.contains("y") && names.contains("x")) {
                                                    value.tag = "=";
                                                    value.right = new Expression(0.0);
                                                }
                                            }
                                            // Only an explicit expression with no right side and
                                            // no relation tag skips this block and is plotted
                                            // directly from its left side. Everything else,
                                            // including the "expr = 0" case just built, goes
                                            // through the solving branches below.
                                            if (value.left == null || (value.tag != null && !((String) value.tag).isEmpty()) || value.right != null || !value.isExplicit()) {
                                                boolean solveForX = false;
                                                if (value.left != null && value.right != null) {
                                                    Expression left = (Expression) value.left;
                                                    Expression right = (Expression) value.right;
                                                    List<?> leftNames = left.variableNames();
                                                    List<?> rightNames = right.variableNames();
                                                    // Solving for x applies only when one side is
                                                    // exactly x and the other contains neither x nor y,
                                                    // as in "x = 3" or "a = x".
                                                    if (left.isSingleVariable() && left.toString().equals("x")) {
                                                        solveForX = !rightNames.contains("y") && !rightNames.contains("x");
                                                    } else if (right.isSingleVariable() && right.toString().equals("x")) {
                                                        solveForX = !leftNames.contains("y") && !leftNames.contains("x");
                                                    }
                                                }
                                                if (solveForX) {
                                                    Expression solved = value.solveFor("x");
                                                    List<?> solvedNames = solved.variableNames();
                                                    // A vertical line needs a value for x that only depends on known variables
                                                    boolean constant = solvedNames.isEmpty();
                                                    // For example "x = 3" solves to 3, with no
                                                    // variables, so it is drawn as a vertical line at x
                                                    // = 3. "x = a" is only constant when a is defined in
                                                    // renderer.variables.
                                                    if (!constant && !solvedNames.contains("x")) {
                                                        constant = true;
                                                        for (Object solvedName : solvedNames) {
                                                            if (!renderer.variables.containsKey(solvedName)) {
                                                                constant = false;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    if (constant) {
                                                        // The line position is evaluated with the renderer's
                                                        // current variable values.
                                                        TrackLinePainter tracer = new TrackLinePainter((float) solved.evaluate(renderer.variables));
                                                        tracer.color = Color.parseColor(NetworkUtils2.colorFor(index));
                                                        tracer.lineWidth = renderer.step;
                                                        tracer.showPoints = false;
                                                        ((ArrayList) renderer.renderer.overlays).add(tracer);
                                                        tracer.label = "x = " + solved.toString();
                                                    } else {
                                                        PointSeriesGenerator series = new PointSeriesGenerator((byte) 0);
                                                        series.color = Color.parseColor(NetworkUtils2.colorFor(index));
                                                        ((ArrayList) renderer.renderer.overlays).add(series);
                                                        series.label = "x = " + solved.toString();
                                                    }
                                                } else if (value.isExplicit()) {
                                                    // Explicit equations are rearranged into y = f(x)
                                                    // before being added as a series.
                                                    renderer.addSeries(value.solveFor("y"), index, value.getType());
                                                } else if (value.isImplicit()) {
                                                    // Names from both sides are gathered without
                                                    // duplicates.
                                                    Set<String> vars = new HashSet<>();
                                                    if (value.left != null) vars.addAll(((Expression) value.left).variableNames());
                                                    if (value.right != null) vars.addAll(((Expression) value.right).variableNames());
                                                    ArrayList<String> list = new ArrayList<>(vars);
                                                    // The relation can only be evaluated when both x and
                                                    // y appear and every other name has a value in
                                                    // renderer.variables.
                                                    boolean hasPlotVars = list.contains("x") && list.contains("y");
                                                    for (String s : list) {
                                                        if (!s.equals("x") && !s.equals("y") && !renderer.variables.containsKey(s)) {
                                                            hasPlotVars = false;
                                                        }
                                                    }
                                                    // An evaluator is attached only when that holds and
                                                    // both sides are valid. Otherwise the tracer is
                                                    // still added, with its colour and label but no
                                                    // evaluator.
                                                    boolean canEvaluate = hasPlotVars && ((Expression) value.left).isValid() && ((Expression) value.right).isValid();
                                                    SegmentTracer tracer = new SegmentTracer();
                                                    if (canEvaluate) {
                                                        // The evaluator gets its own copy of the variables,
                                                        // so later changes to renderer.variables are not
                                                        // seen by it.
                                                        HashMap<String, Double> copy = new HashMap<>(renderer.variables);
                                                        tracer.field = new RelationEvaluator(copy, value, (byte) 0);
                                                    }
                                                    tracer.color = Color.parseColor(NetworkUtils2.colorFor(index));
                                                    tracer.lineWidth = renderer.step;
                                                    tracer.showPoints = false;
                                                    int type = value.getType();
                                                    // Dash length and gap both equal baseValue. For
                                                    // example, a type with flag 5 set gets both a dashed
                                                    // line and fill mode 3, because flag 5 appears in
                                                    // both checks.
                                                    if (StringUtil.hasFlag(type, 5) || StringUtil.hasFlag(type, 4)) {
                                                        tracer.dashPattern = new float[]{renderer.baseValue, renderer.baseValue};
                                                    }
                                                    if (StringUtil.hasFlag(type, 5) || StringUtil.hasFlag(type, 7)) {
                                                        tracer.fillMode = 3;
                                                    } else if (StringUtil.hasFlag(type, 4) || StringUtil.hasFlag(type, 6)) {
                                                        tracer.fillMode = 2;
                                                    }
                                                    ((ArrayList) renderer.renderer.overlays).add(tracer);
                                                    tracer.label = value.toString();
                                                }
                                            } else {
                                                // Plain explicit expressions are added straight from
                                                // the left side with their type.
                                                renderer.addSeries((Expression) value.left, index, value.getType());
                                            }
                                        }
                                    }
                                    // Bounds are applied only if at least one bounds statement was
                                    // seen. The computed tick range is then pinned to the exact
                                    // requested ends and keeps the current x-axis title as its
                                    // label.
                                    if (min < Float.MAX_VALUE) {
                                        AxisTick range = AxisTick.forRange(min, max, 10, true);
                                        range.min = min;
                                        range.max = max;
                                        AxisRenderer xAxis = (AxisRenderer) renderer.renderer.xAxis;
                                        range.label = xAxis.title;
                                        xAxis.applyRange(range);
                                    }
                                    // Labels and the title only replace the defaults when the
                                    // statement gave a non-empty value.
                                    if (!xLabel.isEmpty()) {
                                        ((AxisRenderer) renderer.renderer.xAxis).title = xLabel;
                                    }
                                    if (!yLabel.isEmpty()) {
                                        ((AxisRenderer) renderer.renderer.yAxis).title = yLabel;
                                    }
                                    if (!title.isEmpty()) {
                                        renderer.renderer.title = title;
                                    }
                                    // A definition with no equations yields no bitmap, so nothing
                                    // is cached and the response is null.
                                    if (renderer.expressions.size() == 0) {
                                        bitmap = null;
                                    } else {
                                        // Series are generated before layout and render, and the
                                        // plot is drawn at 1200 by 1000 at scale 1.
                                        renderer.generate(10);
                                        bitmap = renderer.renderer.render(renderer.renderer.layoutPlot(1200.0F, 1000.0F), 1200, 1000, 1.0F);
                                    }
                                } else if (tag.equalsIgnoreCase("chart")) {
                                    // Charts use fixed 1000 by 800 plot bounds and the theme
                                    // applied next.
                                    ChartRenderer r = new ChartRenderer();
                                    ((PlotState) r.plotState).bounds = new RectF(0,0,1000,800);
                                    r.applyTheme(true);
                                    // Fit both axes to the range -6..6 around the plot bounds
                                    AxisRenderer yAxis = (AxisRenderer) r.yAxis;
                                    yAxis.title = "";
                                    PlotState yState = yAxis.viewport;
                                    // The half-span (6 - -6) / 2 = 6 is clamped to 1..50, so the
                                    // unit spacing is the viewport height divided by 6, for
                                    // example 800 / 6 ≈ 133.3.
                                    yAxis.unitSpacing = yState.bounds.height() / Math.min(Math.max(1.0F, (6.0F - -6.0F) / 2.0F), 50.0F);
                                    yAxis.stepValue = 2.0F;
                                    float bottom = yState.bounds.bottom;
                                    // The y origin sits six steps above the viewport bottom, since
                                    // pixels per step times -6 is subtracted from it.
                                    float originY = yAxis.getPixelsPerStep() * -6.0F + bottom;
                                    yState.zeroPoint = new PointF(yState.zeroPoint.x, originY);
                                    AxisRenderer xAxis = (AxisRenderer) r.xAxis;
                                    xAxis.title = "";
                                    PlotState xState = xAxis.viewport;
                                    // The x spacing is worked out the same way, from the width,
                                    // but never drops below 1. The x origin is placed six steps to
                                    // the right of the left edge.
                                    xAxis.unitSpacing = Math.max(1.0F, xState.bounds.width() / Math.min(Math.max(1.0F, (6.0F - -6.0F) / 2.0F), 50.0F));
                                    xAxis.stepValue = 2.0F;
                                    float originX = xState.bounds.left - xAxis.getPixelsPerStep() * -6.0F;
                                    xState.zeroPoint = new PointF(originX, xState.zeroPoint.y);
                                    // Axis labels and the x grid are turned off; the bar and pie
                                    // code below may set their own x labels.
                                    yAxis.showLabels = false;
                                    xAxis.showLabels = false;
                                    xAxis.showGrid = false;
                                    ((PlotState) r.plotState).inverted = true;
                                    // Text sizes scale with density just as in the plot branch.
                                    float rawScale = CacheCrypto.density();
                                    ((PlotState) r.plotState).titleSize = (int) (10f * rawScale);
                                    ((PlotState) r.plotState).titleFont = null;
                                    ((PlotState) r.plotState).labelSize = (int) (12f * rawScale);
                                    ((PlotState) r.plotState).labelFont = null;
                                    Gson gson = new Gson();
                                    LinkedTreeMap<String, Object> map = new LinkedTreeMap<>();
                                    // The source is the body of a JSON object without braces, for
                                    // example "type":"bar","x":"A,B,C","y":"3,5,2". Its type, x
                                    // and y are read as strings, and x and y are comma-separated
                                    // lists.
                                    LinkedTreeMap chartData = gson.fromJson("{" + source + "}", map.getClass());
                                    String type = ((String) chartData.get("type")).toLowerCase();
                                    String xStr = (String) chartData.get("x");
                                    String yStr = (String) chartData.get("y");
                                    List<String> xValues = Arrays.asList(xStr.split(","));
                                    List<String> yValues = Arrays.asList(yStr.split(","));
                                    if (yValues.size() != 0) {
                                        if (type.equalsIgnoreCase("bar")) {
                                            // Each y string is mapped to a float by SeriesMapper
                                            // mode 0.
                                            List<Float> series = (List<Float>) yValues.stream().map(new SeriesMapper((byte) 0)).collect(Collectors.toList());
                                            if (series.size() != 0) {
                                                BarChartSeries barSeries = new BarChartSeries();
                                                barSeries.yValues = new ArrayList<>();
                                                barSeries.xValues = new ArrayList<>();
                                                barSeries.barWidth = 0.8f;
                                                barSeries.fillColor = "#2196F3";
                                                barSeries.strokeColor = "#000000";
                                                barSeries.strokeWidth = 1;
                                                barSeries.strokePaint = new Paint();
                                                barSeries.fillPaint = new Paint();
                                                barSeries.yValues.addAll(series);
                                                // Bars are placed at x = 1 to n, one per y value.
                                                for (int i = 0; i < barSeries.yValues.size(); i++) {
                                                    barSeries.xValues.add((float) (i + 1));
                                                }
                                                ((ArrayList) r.overlays).add(barSeries);
                                                // The x range runs from 0 to n + 1 in steps of 1,
                                                // leaving one empty unit on each side; three bars
                                                // give 0 to 4.
                                                AxisTick range = new AxisTick(xAxis.title, 0, series.size() + 1, 1);
                                                xAxis.applyRange(range);
                                                // The y axis goes from 0 to 1.2 times the bottom
                                                // value of the series bounds, leaving headroom, for
                                                // example 5 becomes 6.
                                                float maxValue = barSeries.computeBounds(range).bottom * 1.2f;
                                                AxisTick yRange = AxisTick.forRange(0, maxValue, 10, true);
                                                yRange.min = 0;
                                                yRange.max = maxValue;
                                                yRange.label = yAxis.title;
                                                yAxis.applyRange(yRange);
                                                ArrayList<Float> labels = new ArrayList<>();
                                                for (int i = 0; i < xValues.size(); i++) {
                                                    labels.add((float) (i + 1));
                                                }
                                                if (xValues.size() == labels.size()) {
                                                    HashMap<Float, String> labelMap = new HashMap<>();
                                                    // With no x-axis title, each bar position gets the
                                                    // axis's existing label (blank if there is none at
                                                    // that position), or the formatted number if the
                                                    // axis has no labels. With a title, the x names
                                                    // label the bars in order.
                                                    if (xAxis.title == null) {
                                                        if (xAxis.labels.size() > 0) {
                                                            for (Float key : labels) {
                                                                labelMap.put(key, xAxis.labels.containsKey(key) ? (String) xAxis.labels.get(key) : "");
                                                            }
                                                        } else {
                                                            for (Float key : labels) {
                                                                labelMap.put(key, AxisRenderer.formatValue(key));
                                                            }
                                                        }
                                                    } else {
                                                        for (int i = 0; i < labels.size(); i++) {
                                                            labelMap.put(labels.get(i), xValues.get(i));
                                                        }
                                                    }
                                                    xAxis.labels = labelMap;
                                                }
                                            }
                                        } else if (type.equalsIgnoreCase("pie")) {
                                            // Pie values are mapped by SeriesMapper mode 1, and
                                            // the x strings become the slice labels.
                                            List<Float> series = (List<Float>) yValues.stream().map(new SeriesMapper((byte) 1)).collect(Collectors.toList());
                                            if (series.size() != 0) {
                                                PieChartSeries pieSeries = new PieChartSeries();
                                                pieSeries.values = new ArrayList<>();
                                                pieSeries.labels = new ArrayList<>();
                                                // One colour is parsed per palette entry.
                                                pieSeries.colors = new int[NetworkUtils2.PALETTE.length];
                                                for (int c = 0; c < pieSeries.colors.length; c++) {
                                                    pieSeries.colors[c] = Color.parseColor(NetworkUtils2.PALETTE[c]);
                                                }
                                                pieSeries.strokeColor = "#000000";
                                                pieSeries.strokeWidth = 1;
                                                pieSeries.startAngle = 1;
                                                pieSeries.fillPaint = new Paint();
                                                pieSeries.strokePaint = new Paint();
                                                pieSeries.values = series;
                                                pieSeries.labels = xValues;
                                                // These later assignments take effect, so the pie is
                                                // drawn with no stroke and a start angle of 200.
                                                pieSeries.strokeWidth = 0;
                                                pieSeries.startAngle = 200;
                                                ((ArrayList) r.overlays).add(pieSeries);
                                                // Both axes are disabled so only the pie is drawn.
                                                xAxis.enabled = false;
                                                yAxis.enabled = false;
                                            }
                                        }
                                    }
                                    // The chart is rendered square at the smaller of 1000 and 800,
                                    // that is 800 by 800 pixels.
                                    int size = Math.min(1000, 800);
                                    bitmap = r.render(r.layoutPlot(size, size), size, size, 1f);
                                }
                            }
                        }
                        if (bitmap != null) {
                            // The bitmap is encoded twice: one stream goes to writeStream for the
                            // cache file, and a separate fresh stream is returned in the response.
                            ByteArrayInputStream renderStream = MediaResources.toPngStream(bitmap);
                            // Only the single tag folder is created, and only when it is missing.
                            if (!folder.exists()) folder.mkdir();
                            AssetReader2.writeStream(renderStream, path);
                            stream = MediaResources.toPngStream(bitmap);
                        } else {
                            stream = null;
                        }
                    } else {
                        stream = null;
                    }
                    // A null stream returns null, so unmatched or unrenderable URLs are loaded by
                    // the WebView as usual.
                    if (stream != null) {
                        return new WebResourceResponse("image/png", "UTF-8", stream);
                    }
                }
                return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (mode) {
            case 0:
                // Only main-frame navigations are passed to openAttachment, but true is returned
                // for every request. Subframe navigations in mode 0 are therefore neither opened
                // nor loaded.
                if (request.isForMainFrame()) {
                    ((LiveChatController) owner).openAttachment(request.getUrl());
                }
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        switch (mode) {
            case 0:
                return ((LiveChatController) owner).interceptMediaRequest(request.getUrl());
            default:
                // Other modes reuse the string overload, so both API paths share the same caching
                // and rendering.
                return shouldInterceptRequest(webView, request.getUrl().toString());
        }
    }
}
