/*
 * Draws a two-axis chart into a new bitmap and holds the state that drawing needs. The no-argument
 * constructor builds one PlotState, hands it to two AxisRenderer instances, and sets up a hidden
 * legend and an empty overlay list. layoutPlot fixes the plot rectangle and reapplies both axis
 * ranges, and applyTheme writes light or dark colours into the state, axes and legend. render then
 * works in a fixed order: background, x grid and ticks, y grid and ticks, x labels and title, the
 * y axis's own drawAxis, clipped overlays, legend and border, then the chart title outside the
 * clip. matchesRules is a separate static check of a key list against a RuleSet.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Its fields are typed Object, so every method casts them back to PlotState, AxisRenderer,
 * LegendStyle or ArrayList before use.
 */
public final class ChartRenderer {
    /**
     * Ignores its argument and leaves every field at its Java default (null or 0), so render,
     * layoutPlot and applyTheme can only be used after the fields are assigned some other way.
     */
    public ChartRenderer(int i) {
    }

    /**
     * Holds the PlotState with plot bounds, zero point, per-unit scale, text colours and the
     * border Paint; render replaces its bounds and scale on every call.
     */
    public Object plotState;
    public Object xAxis;
    public Object yAxis;
    /**
     * List of LegendItem; each is drawn inside the plot clip and, when it has a non-empty label,
     * gets a legend row.
     */
    public Object overlays;
    public Object legendStyle;
    /**
     * Colour int used to fill the whole bitmap before anything else is drawn; applyTheme
     * overwrites it.
     */
    public int backgroundColor;
    /**
     * The chart title is drawn above the plot only when TextUtils2.isBlank returns false for it.
     */
    public String title;

    public ChartRenderer() {
        this.overlays = new ArrayList<>();
        // The colour is parsed from a hex string with a fixed fallback value passed as the first
        // argument.
        this.backgroundColor = ColorFormatter.parseColor(-16777216, "#2b2b2b");
        this.title = "";
        LegendStyle style = new LegendStyle(0);
        style.backgroundColor = "#FFFFFF";
        style.borderColor = "#000000";
        // The legend starts disabled, so render draws no legend box until enabled is set.
        style.enabled = false;
        LegendStyle legendStyle = style;
        legendStyle.fillPaint = new Paint();
        legendStyle.strokePaint = new Paint();
        this.legendStyle = legendStyle;
        this.overlays = new ArrayList<LegendItem>();
        // Placeholder geometry: a 100 by 100 box, origin at its centre and one pixel per unit;
        // layoutPlot and render replace the bounds and scale.
        RectF bounds = new RectF(0f, 0f, 100f, 100f);
        PointF origin = new PointF(50f, 50f);
        PointF scale = new PointF(1f, 1f);
        PlotState state = new PlotState();
        state.textColor = "#FFFFFF";
        state.titleSize = 18;
        state.labelSize = 18;
        // Both marks start unset.
        state.lowerMark = null;
        state.upperMark = null;
        state.borderColor = "#757575";
        state.borderPaint = new Paint();
        state.clipEnabled = true;
        state.inverted = false;
        PlotState plotState = state;
        plotState.bounds = bounds;
        plotState.zeroPoint = origin;
        plotState.scale = scale;
        this.plotState = plotState;
        // Both axes receive the same PlotState instance; xAxis is built with 0 and yAxis with 1.
        AxisRenderer xAxis = new AxisRenderer(plotState, (byte) 0);
        AxisRenderer yAxis = new AxisRenderer(plotState, (byte) 1);
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    // Checks the keys against the required entries, the choice groups and the minimum count of the rules.
    public static boolean matchesRules(ArrayList<String> keys, RuleSet rules) {
        // A null rule set, or fewer keys than minCount, fails at once, before any required entry
        // is checked.
        if (rules == null || keys.size() < rules.minCount) {
            return false;
        }

        ArrayList<String> matched = new ArrayList<>();
        // Every required key must be present; the first missing one fails the whole check, and
        // each found one is counted in matched.
        Iterator<String> it = ((ArrayList<String>) rules.required).iterator();
        while (it.hasNext()) {
            String k = it.next();
            if (!keys.contains(k)) {
                return false;
            }
            matched.add(k);
        }

        // Choice groups are only evaluated when the required keys alone fall short of minCount;
        // otherwise the method returns true without looking at them.
        if (matched.size() < rules.minCount) {
            // Maps each key to the alternatives list it appears in; if a key appears in several
            // lists, the last list put wins.
            LinkedHashMap<String, List<String>> hitMap = new LinkedHashMap<>();
            Iterator<List<String>> alt = ((ArrayList<List<String>>) rules.alternatives).iterator();
            while (alt.hasNext()) {
                List<String> group = alt.next();
                Iterator<String> key = group.iterator();
                while (key.hasNext()) {
                    hitMap.put(key.next(), group);
                }
            }

            // Keys whose alternatives list already supplied a hit; they are skipped in this and
            // all later groups, so one alternatives list contributes at most one matched key.
            ArrayList<String> alreadyUsed = new ArrayList<>();
            Iterator<ChoiceGroup> groups = ((ArrayList<ChoiceGroup>) rules.groups).iterator();
            while (groups.hasNext()) {
                ChoiceGroup group = groups.next();
                int hits = 0;
                Iterator<String> key = group.options.iterator();
                while (key.hasNext()) {
                    String k = key.next();
                    // Skipped keys do not reach the count check below, so a group can only stop
                    // early right after an unskipped option.
                    if (alreadyUsed.contains(k)) {
                        continue;
                    }
                    if (keys.contains(k)) {
                        matched.add(k);
                        hits++;
                        // Marks the hit key's whole alternatives list as used. For example, with
                        // keys [a,b,c], required [a], alternatives [[b,c]] and one group {options
                        // [b,c], count 2}: b hits and marks b and c, c is skipped, hits stays 1,
                        // so the method returns false.
                        if (hitMap.containsKey(k)) {
                            alreadyUsed.addAll(hitMap.get(k));
                        }
                    }
                    // Stops scanning the group once exactly count options have hit, so extra
                    // present keys are not added to matched.
                    if (hits == group.count) {
                        break;
                    }
                }
                // Each group must reach exactly its count; a group with fewer present, unused
                // options fails the check.
                if (hits != group.count) {
                    return false;
                }
            }

            // Group hits add to matched, so the total must still reach minCount. In the earlier
            // example with the group count set to 1, matched is [a,b], size 2, which fails a
            // minCount of 3.
            if (matched.size() < rules.minCount) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the plot rectangle at 80% of each dimension, offset 15% from the left and 5% from
     * the top. For a 1000 by 600 area that is (150, 30, 950, 510), leaving 50 on the right and 90
     * at the bottom.
     */
    public RectF layoutPlot(float width, float height) {
        // 0.099999994f is the float just under 0.1, so this is about width × 0.1 × 1.5.
        float left = (width * 0.099999994f) * 3f / 2f;
        float top = (height * 0.099999994f) / 2f;
        float contentWidth = width * 0.8f;
        float contentHeight = height * 0.8f;
        RectF bounds = new RectF(left, top, left + contentWidth, top + contentHeight);
        // Both ranges are computed while the old bounds are still in the state; they are applied
        // only after the new bounds are stored, the y axis first.
        AxisTick xTick = ((AxisRenderer) xAxis).computeRange();
        AxisTick yTick = ((AxisRenderer) yAxis).computeRange();
        ((PlotState) plotState).bounds = bounds;
        ((AxisRenderer) yAxis).applyRange(yTick);
        ((AxisRenderer) xAxis).applyRange(xTick);
        return bounds;
    }

    /**
     * When dark is true, the background is the light #F5F5F5 and the title, grid, axis and label
     * colours are run through ColorFormatter.invert; when it is false, the background is #404040
     * and those colours are used as parsed.
     */
    public void applyTheme(boolean dark) {
        LegendStyle legend = (LegendStyle) legendStyle;
        PlotState state = (PlotState) plotState;
        AxisRenderer yA = (AxisRenderer) yAxis;
        AxisRenderer xA = (AxisRenderer) xAxis;

        int bg;
        int grid;
        int axis;
        int label;
        int title;
        if (dark) {
            int darkBg = ColorFormatter.parseColor(-16777216, "#F5F5F5");
            bg = darkBg;
            // -1 is opaque white as an Android colour int; here it is inverted, while the false
            // branch uses it directly.
            title = ColorFormatter.invert(-1);
            grid = ColorFormatter.invert(ColorFormatter.parseColor(-16777216, "#b3b3b3"));
            axis = ColorFormatter.invert(ColorFormatter.parseColor(-16777216, "#b6b6b6"));
            label = ColorFormatter.invert(ColorFormatter.parseColor(-16777216, "#c3c3c3"));
        } else {
            bg = ColorFormatter.parseColor(-16777216, "#404040");
            grid = ColorFormatter.parseColor(-16777216, "#b3b3b3");
            axis = ColorFormatter.parseColor(-16777216, "#b6b6b6");
            label = ColorFormatter.parseColor(-16777216, "#c3c3c3");
            title = -1;
        }

        // Only the background stays an int; all other colours are stored as hex strings and parsed
        // back with parseColor when render draws.
        backgroundColor = bg;
        state.borderColor = ColorFormatter.toHexString(grid);
        state.textColor = ColorFormatter.toHexString(title);

        xA.gridColor = ColorFormatter.toHexString(grid);
        xA.axisColor = ColorFormatter.toHexString(axis);
        xA.labelColor = ColorFormatter.toHexString(label);
        yA.gridColor = ColorFormatter.toHexString(grid);
        yA.axisColor = ColorFormatter.toHexString(axis);
        yA.labelColor = ColorFormatter.toHexString(label);

        // The legend border uses the grid colour, and the legend fill matches the chart
        // background.
        legend.borderColor = ColorFormatter.toHexString(grid);
        legend.backgroundColor = ColorFormatter.toHexString(bg);
    }

    /**
     * Draws the chart into a new width × height ARGB_8888 bitmap, using bounds as the plot
     * rectangle and scale as an optional canvas zoom, and returns it.
     */
    public Bitmap render(RectF bounds, int width, int height, float scale) {
        PlotState state = (PlotState) plotState;
        // The plot rectangle is truncated to whole pixels, so (150.7, 30.2, 950.9, 510.5) becomes
        // left 150, top 30, width 800, height 480.
        int left = (int) bounds.left;
        int top = (int) bounds.top;
        int w = (int) bounds.width();
        int h = (int) bounds.height();
        state.bounds = new RectF(left, top, left + w, top + h);

        AxisRenderer xA = (AxisRenderer) xAxis;
        PlotState xState = xA.viewport;
        float unitWidth = xA.getPixelsPerStep();
        AxisRenderer yA = (AxisRenderer) yAxis;
        // The state's per-unit scale is refreshed from both axes, so any label key placed below
        // uses the current pixel spacing.
        state.scale = new PointF(unitWidth, yA.getPixelsPerStep());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only values above 1 zoom the canvas about its top-left corner; a scale of 1 or less
        // leaves drawing unscaled.
        if (scale > 1f) {
            canvas.scale(scale, scale, 0f, 0f);
        }

        canvas.drawColor(backgroundColor);
        Paint border = state.borderPaint;
        // The border Paint lives in the shared state, so it is reset each call to clear settings
        // left from earlier use.
        border.reset();
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f);
        int borderColor = ColorFormatter.parseColor(-16777216, state.borderColor);
        border.setColor(borderColor);

        // Length in pixels of the short tick marks drawn inward from the plot edges.
        float tickSize = 6f;
        if (xA.enabled) {
            int count = xA.labels.size();
            PointF xOrigin = xState.zeroPoint;
            RectF xBounds = xState.bounds;
            // With custom labels, ticks sit only at the label keys; without them, evenly spaced
            // ticks are generated from unitSpacing in the else branch.
            if (count > 0) {
                PointF lineStart = new PointF(xBounds.left, xOrigin.y);
                PointF lineEnd = new PointF(xBounds.right, xOrigin.y);
                Paint linePaint = xA.getTickPaint();
                Paint gridPaint = xA.getGridPaint();
                xA.labels.size();
                for (Float key : (Set<Float>) xA.labels.keySet()) {
                    // Converts a label key to screen x. For example, key 2 with 40 px per unit and
                    // origin x 500 gives x 580.
                    float x = (key * xState.scale.x) + xOrigin.x;
                    PointF tickTop = new PointF(x, xBounds.top);
                    PointF tickBottom = new PointF(x, xBounds.bottom);
                    // Only the top end is tested, so a key is drawn when its x lies within the
                    // plot's horizontal extent.
                    if (xBounds.contains(tickTop.x, tickTop.y)) {
                        if (xA.showGrid) {
                            canvas.drawLine(tickTop.x, tickTop.y, tickBottom.x, tickBottom.y, gridPaint);
                        }
                        // The two short ticks point inward, one from the top edge and one from the
                        // bottom edge.
                        canvas.drawLine(tickTop.x, tickTop.y, tickTop.x, tickTop.y + tickSize, gridPaint);
                        canvas.drawLine(tickTop.x, tickBottom.y, tickTop.x, tickBottom.y - tickSize, gridPaint);
                    }
                }
                // The horizontal axis line through the origin is skipped when the state is
                // inverted or when the origin's y lies outside the plot.
                if (!xState.inverted && xBounds.contains(lineStart.x, lineStart.y)) {
                    canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, linePaint);
                }
            } else {
                PointF lineStart = new PointF(xBounds.left, xOrigin.y);
                PointF lineEnd = new PointF(xBounds.right, xOrigin.y);
                Paint linePaint = xA.getTickPaint();
                Paint dashedPaint = xA.getDashedPaint();
                Paint gridPaint = xA.getGridPaint();

                if (xA.showLabels) {
                    // Minor grid lines fall at fifths of a major step. With unitSpacing 50 they
                    // sit at ±10, 20, 30 and 40 from the origin, and every fifth (50, 100, …) is
                    // skipped because a major tick lands there.
                    float stepSize = xA.unitSpacing / 5f;
                    int steps = 0;
                    boolean visible = true;
                    while (visible) {
                        steps = steps + 1;
                        if (steps % 5 == 0) {
                            continue;
                        }
                        float offset = stepSize * steps;
                        PointF gridTopR = new PointF(xOrigin.x + offset, xBounds.top);
                        PointF gridBottomR = new PointF(xOrigin.x + offset, xBounds.bottom);
                        PointF gridTopL = new PointF(xOrigin.x - offset, xBounds.top);
                        PointF gridBottomL = new PointF(xOrigin.x - offset, xBounds.bottom);

                        if (xBounds.contains(gridTopR.x, gridTopR.y)) {
                            canvas.drawLine(gridTopR.x, gridTopR.y, gridBottomR.x, gridBottomR.y, dashedPaint);
                        }
                        if (xBounds.contains(gridTopL.x, gridTopL.y)) {
                            canvas.drawLine(gridTopL.x, gridTopL.y, gridBottomL.x, gridBottomL.y, dashedPaint);
                        }
                        // Walks outward on both sides at once and stops only when both the right
                        // and the left line have left the plot.
                        visible = gridTopR.x <= xBounds.right || gridTopL.x >= xBounds.left;
                    }
                }

                boolean visible = true;
                int index = -1;
                while (visible) {
                    index = index + 1;
                    // Index 0 is the origin; it gets a tick only when inverted, because otherwise
                    // the axis line is drawn there.
                    if (index != 0 || xState.inverted) {
                        float offset = xA.unitSpacing * index;
                        PointF tickTopR = new PointF(xOrigin.x + offset, xBounds.top);
                        PointF tickBottomR = new PointF(xOrigin.x + offset, xBounds.bottom);
                        PointF tickTopL = new PointF(xOrigin.x - offset, xBounds.top);
                        PointF tickBottomL = new PointF(xOrigin.x - offset, xBounds.bottom);
                        if (xBounds.contains(tickTopR.x, tickTopR.y)) {
                            if (xA.showGrid) {
                                canvas.drawLine(tickTopR.x, tickTopR.y, tickBottomR.x, tickBottomR.y, gridPaint);
                            }
                            canvas.drawLine(tickTopR.x, tickTopR.y, tickTopR.x, tickTopR.y + tickSize, gridPaint);
                            canvas.drawLine(tickTopR.x, tickBottomR.y, tickTopR.x, tickBottomR.y - tickSize, gridPaint);
                        }
                        // At index 0 the left and right positions coincide, so the left side is
                        // drawn only for index 1 and beyond; the exit test is also only updated
                        // from index 1.
                        if (index != 0) {
                            if (xBounds.contains(tickTopL.x, tickTopL.y)) {
                                if (xA.showGrid) {
                                    canvas.drawLine(tickTopL.x, tickTopL.y, tickBottomL.x, tickBottomL.y, gridPaint);
                                }
                                canvas.drawLine(tickTopL.x, tickTopL.y, tickTopL.x, tickTopL.y + tickSize, gridPaint);
                                canvas.drawLine(tickTopL.x, tickBottomL.y, tickTopL.x, tickBottomL.y - tickSize, gridPaint);
                            }
                            visible = tickTopR.x <= xBounds.right || tickTopL.x >= xBounds.left;
                        }
                    }
                }

                if (!xState.inverted && xBounds.contains(lineStart.x, lineStart.y)) {
                    canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, linePaint);
                }
            }
        }

        PlotState yState = yA.viewport;
        if (yA.enabled) {
            int count = yA.labels.size();
            PointF yOrigin = yState.zeroPoint;
            RectF yBounds = yState.bounds;
            if (count > 0) {
                PointF lineStart = new PointF(yOrigin.x, yBounds.top);
                PointF lineEnd = new PointF(yOrigin.x, yBounds.bottom);
                Paint linePaint = yA.getTickPaint();
                Paint gridPaint = yA.getGridPaint();
                yA.labels.size();
                for (Float key : (Set<Float>) yA.labels.keySet()) {
                    // Screen y grows downward, so positive keys sit above the origin: origin y
                    // 300, key 2 and 40 px per unit give y 220.
                    float y = yState.zeroPoint.y - (key * yState.scale.y);
                    PointF tickLeft = new PointF(yBounds.left, y);
                    PointF tickRight = new PointF(yBounds.right, y);
                    // Only the left end is tested, so a key is drawn when its y lies within the
                    // plot's vertical extent.
                    if (yBounds.contains(tickLeft.x, tickLeft.y)) {
                        if (yA.showGrid) {
                            canvas.drawLine(tickLeft.x, tickLeft.y, tickRight.x, tickRight.y, gridPaint);
                        }
                        canvas.drawLine(tickLeft.x, tickLeft.y, tickLeft.x + tickSize, tickLeft.y, gridPaint);
                        canvas.drawLine(tickRight.x, tickRight.y, tickRight.x - tickSize, tickRight.y, gridPaint);
                    }
                }
                if (!yState.inverted && yBounds.contains(lineStart.x, lineStart.y)) {
                    canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, linePaint);
                }
            } else {
                PointF lineStart = new PointF(yOrigin.x, yBounds.top);
                PointF lineEnd = new PointF(yOrigin.x, yBounds.bottom);
                Paint linePaint = yA.getTickPaint();
                Paint dashedPaint = yA.getDashedPaint();
                Paint gridPaint = yA.getGridPaint();

                if (yA.showLabels) {
                    float stepSize = yA.unitSpacing / 5f;
                    int steps = 0;
                    boolean visible = true;
                    while (visible) {
                        steps = steps + 1;
                        if (steps % 5 == 0) {
                            continue;
                        }
                        // Minor lines are placed symmetrically above (minus) and below (plus) the
                        // origin, skipping every fifth step as on the x axis.
                        PointF gridLeftTop = new PointF(yBounds.left, yOrigin.y - (stepSize * steps));
                        PointF gridRightTop = new PointF(yBounds.right, yOrigin.y - (stepSize * steps));
                        PointF gridLeftBottom = new PointF(yBounds.left, yOrigin.y + (stepSize * steps));
                        PointF gridRightBottom = new PointF(yBounds.right, yOrigin.y + (stepSize * steps));

                        if (yBounds.contains(gridLeftTop.x, gridLeftTop.y)) {
                            canvas.drawLine(gridLeftTop.x, gridLeftTop.y, gridRightTop.x, gridRightTop.y, dashedPaint);
                        }
                        if (yBounds.contains(gridLeftBottom.x, gridLeftBottom.y)) {
                            canvas.drawLine(gridLeftBottom.x, gridLeftBottom.y, gridRightBottom.x, gridRightBottom.y, dashedPaint);
                        }
                        visible = gridLeftTop.y >= yBounds.top || gridLeftBottom.y <= yBounds.bottom;
                    }
                }

                boolean visible = true;
                int index = -1;
                while (visible) {
                    index = index + 1;
                    // Without inversion, the origin row is skipped because the vertical axis line
                    // goes there.
                    if (index == 0 && !yState.inverted) {
                        continue;
                    }
                    float offset = yA.unitSpacing * index;
                    PointF tickLeftTop = new PointF(yBounds.left, yOrigin.y - offset);
                    PointF tickRightTop = new PointF(yBounds.right, yOrigin.y - offset);
                    PointF tickLeftBottom = new PointF(yBounds.left, yOrigin.y + offset);
                    PointF tickRightBottom = new PointF(yBounds.right, yOrigin.y + offset);
                    if (yBounds.contains(tickLeftTop.x, tickLeftTop.y)) {
                        if (yA.showGrid) {
                            canvas.drawLine(tickLeftTop.x, tickLeftTop.y, tickRightTop.x, tickRightTop.y, gridPaint);
                        }
                        canvas.drawLine(tickLeftTop.x, tickLeftTop.y, tickLeftTop.x + tickSize, tickLeftTop.y, gridPaint);
                        canvas.drawLine(tickRightTop.x, tickRightTop.y, tickRightTop.x - tickSize, tickRightTop.y, gridPaint);
                    }
                    if (yBounds.contains(tickLeftBottom.x, tickLeftBottom.y)) {
                        if (yA.showGrid) {
                            canvas.drawLine(tickLeftBottom.x, tickLeftBottom.y, tickRightBottom.x, tickRightBottom.y, gridPaint);
                        }
                        canvas.drawLine(tickLeftBottom.x, tickLeftBottom.y, tickLeftBottom.x + tickSize, tickLeftBottom.y, gridPaint);
                        canvas.drawLine(tickRightBottom.x, tickRightBottom.y, tickRightBottom.x - tickSize, tickRightBottom.y, gridPaint);
                    }
                    // The loop ends once both the upward and downward rows are outside the plot.
                    visible = tickLeftTop.y >= yBounds.top || tickLeftBottom.y <= yBounds.bottom;
                }

                if (!yState.inverted && yBounds.contains(lineStart.x, lineStart.y)) {
                    canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, linePaint);
                }
            }
        }

        // Two density-independent pixels, converted with the system display density; labelOffset
        // below is the same value, so labels sit twice that distance plus their own height below
        // the anchor.
        float labelPadding = Resources.getSystem().getDisplayMetrics().density * 2f;
        float smallPadding = 1f;
        if (xA.enabled) {
            PointF xOrigin = xState.zeroPoint;
            RectF xBounds = xState.bounds;

            // Labels hang from the axis line, or from the plot's bottom edge when the state is
            // inverted.
            PointF labelAnchor = new PointF(xBounds.left, xOrigin.y);
            if (xState.inverted) {
                labelAnchor = new PointF(xBounds.left, xBounds.bottom);
            }

            Paint labelPaint = xState.getLabelPaint();
            Paint titlePaint = xState.getTitlePaint();
            float labelOffset = Resources.getSystem().getDisplayMetrics().density * 2f;

            boolean hasLabels = xA.labels.size() > 0;
            // Tracks the position of the last label drawn, which later decides where the axis
            // title goes if it would overflow the bottom.
            PointF last = labelAnchor;

            Set<Float> keys = xA.labels.keySet();
            ArrayList<Float> keyList = new ArrayList<>(keys);
            boolean looping = true;
            int index = 0;
            // Label drawing stops after at most 500 steps.
            int max = 500;
            while (looping) {
                index = index + 1;
                if (index > max) {
                    break;
                }

                float offset = xA.unitSpacing * index;
                PointF labelTopR = new PointF(xOrigin.x + offset, xBounds.top);
                PointF labelTopL = new PointF(xOrigin.x - offset, xBounds.top);

                // Without custom labels, each step gets a numeric label of stepValue × index on
                // the right and its negative on the left.
                if (!hasLabels) {
                    if (xBounds.contains(labelTopR.x, labelTopR.y)) {
                        String text = AxisRenderer.formatValue(xA.stepValue * index);
                        Size size = ResourceColors.measureText(labelPaint, text);
                        float x = labelTopR.x - (size.getWidth() / 2);
                        // For example, at density 2 (padding and offset 4 each), a 20 px tall
                        // label and an anchor y of 300, the baseline is 328.
                        float y = labelAnchor.y + labelPadding + size.getHeight() + labelOffset;
                        last = new PointF(x, y);
                        if (!xState.inverted) {
                            // When not inverted, the baseline is kept between top + height and
                            // bottom - height so labels stay inside the plot.
                            last = new PointF(last.x, Math.min(last.y, xBounds.bottom - size.getHeight()));
                            last = new PointF(last.x, Math.max(last.y, xBounds.top + size.getHeight()));
                        }
                        canvas.drawText(text, last.x, last.y, labelPaint);
                    }
                    if (xBounds.contains(labelTopL.x, labelTopL.y)) {
                        float value = -index;
                        String text = AxisRenderer.formatValue(xA.stepValue * value);
                        Size size = ResourceColors.measureText(labelPaint, text);
                        float x = labelTopL.x - (size.getWidth() / 2);
                        float y = labelAnchor.y + labelPadding + size.getHeight() + labelOffset;
                        last = new PointF(x, y);
                        if (!xState.inverted) {
                            last = new PointF(last.x, Math.min(last.y, xBounds.bottom - size.getHeight()));
                            last = new PointF(last.x, Math.max(last.y, xBounds.top + size.getHeight()));
                        }
                        canvas.drawText(text, last.x, last.y, labelPaint);
                    }

                    // Same exit rule as the tick loop: stop once both label positions have left
                    // the plot.
                    looping = labelTopR.x <= xBounds.right || labelTopL.x >= xBounds.left;
                } else {
                    // Custom labels are drawn in key-set order, one per iteration, without
                    // checking whether they fall inside the plot.
                    float key = keyList.get(index - 1);
                    float x = xState.zeroPoint.x + (key * xState.scale.x);
                    PointF labelTop = new PointF(x, xBounds.top);
                    String text = (String) xA.labels.get(keyList.get(index - 1));
                    Size size = ResourceColors.measureText(labelPaint, text);
                    float newX = labelTop.x - (size.getWidth() / 2);
                    float newY = labelAnchor.y + labelPadding + size.getHeight() + labelOffset;
                    last = new PointF(newX, newY);
                    if (!xState.inverted) {
                        // The clamp for custom labels is looser than above: it allows the baseline
                        // down to one label height plus offset below the bottom edge, and up to
                        // offset above the top edge.
                        last = new PointF(last.x, Math.min(last.y, xBounds.bottom + size.getHeight() + labelOffset));
                        last = new PointF(last.x, Math.max(last.y, xBounds.top - labelOffset));
                    }
                    canvas.drawText(text, last.x, last.y, labelPaint);
                    // Stops after the last key; an empty key list never reaches this branch
                    // because hasLabels is false.
                    if (index == keyList.size()) {
                        break;
                    }
                }
            }

            Size zeroSize = ResourceColors.measureText(labelPaint, "0");
            float zeroX = (xOrigin.x - zeroSize.getWidth()) - labelPadding - 2f;
            float zeroY = labelAnchor.y + labelPadding + zeroSize.getHeight() + labelOffset;
            PointF zeroPos = new PointF(zeroX, zeroY);
            // The "0" label is only drawn for generated labels. Not inverted, it sits left of the
            // origin by its width + padding + 2 and is clamped like the others; inverted, it is
            // centred on the origin and shown only if the origin lies inside the plot.
            if (!hasLabels) {
                if (!xState.inverted) {
                    zeroPos = new PointF(zeroPos.x, Math.min(zeroPos.y, xBounds.bottom - zeroSize.getHeight()));
                    zeroPos = new PointF(zeroPos.x, Math.max(zeroPos.y, xBounds.top + zeroSize.getHeight()));
                    canvas.drawText("0", zeroPos.x, zeroPos.y, labelPaint);
                } else {
                    float centeredX = xOrigin.x - (zeroSize.getWidth() / 2);
                    float centeredY = labelAnchor.y + labelPadding + zeroSize.getHeight() + labelOffset;
                    PointF centered = new PointF(centeredX, centeredY);
                    if (xBounds.contains(xOrigin.x, xBounds.bottom - labelPadding)) {
                        canvas.drawText("0", centered.x, centered.y, labelPaint);
                    }
                }
            }

            String axisTitle = xA.title;
            if (axisTitle != null && axisTitle.length() > 0) {
                Size titleSize = ResourceColors.measureText(titlePaint, xA.title);
                float titleX = xState.bounds.left + (xState.bounds.width() / 2f) - (titleSize.getWidth() / 2);
                // The title baseline starts 2.2 text heights below the axis line and is centred on
                // the plot's width.
                float titleY = xOrigin.y + (titleSize.getHeight() * 2.2f);
                PointF titlePos = new PointF(titleX, titleY);
                if (xState.inverted) {
                    // Inverted: it goes below the anchor by two "0" heights plus 20 px.
                    titlePos = new PointF(titlePos.x, labelAnchor.y + (zeroSize.getHeight() * 2) + 20f);
                } else if (titlePos.y + titleSize.getHeight() > xBounds.bottom) {
                    // If it would run past the bottom, it moves one title height above the higher
                    // of the anchor and the last label.
                    titlePos = new PointF(titlePos.x, Math.min(labelAnchor.y, last.y) - titleSize.getHeight());
                } else if (titlePos.y - titleSize.getHeight() < xBounds.top) {
                    titlePos = new PointF(titlePos.x, xBounds.top + titleSize.getHeight());
                }
                canvas.drawText(xA.title, titlePos.x, titlePos.y, titlePaint);
            }
        }

        // Unlike the x axis, whose labels and title are drawn inline above, the y axis is given
        // the canvas through drawAxis, before the clip below is set.
        yA.drawAxis(canvas);
        canvas.save();
        // From here until restore, drawing is limited to the plot rectangle, so overlays and the
        // legend cannot spill over the margins.
        canvas.clipRect(state.bounds, Region.Op.INTERSECT);

        // Iterates a snapshot of the overlays, so changes made to the overlays list while items
        // draw do not affect this pass.
        List<LegendItem> copy = new ArrayList<>((ArrayList<LegendItem>) overlays);
        Iterator<LegendItem> overlayIt = copy.iterator();
        while (overlayIt.hasNext()) {
            LegendItem item = overlayIt.next();
            item.draw(canvas, state, xA, yA);
        }

        LegendStyle legend = (LegendStyle) legendStyle;
        // A legend needs to be enabled, to have overlays, and to have at least one item with a
        // non-empty label.
        if (legend.enabled && copy.size() != 0) {
            boolean hasName = false;
            Iterator<LegendItem> nameIt = copy.iterator();
            while (nameIt.hasNext()) {
                LegendItem item = nameIt.next();
                String name = item.label;
                if (name != null && !name.isEmpty()) {
                    hasName = true;
                }
            }

            if (hasName) {
                float maxTextWidth = 0f;
                float totalTextHeight = 8f;

                Iterator<LegendItem> measureIt = copy.iterator();
                while (measureIt.hasNext()) {
                    LegendItem item = measureIt.next();
                    String text = item.label;
                    if (text != null && !text.isEmpty()) {
                        Size textSize = ResourceColors.measureText(state.getLabelPaint(), text);
                        // Each label adds 4 px to its width and 8 px of gap to the height, on top
                        // of an 8 px starting margin. Two 20 px tall labels, 60 and 80 px wide,
                        // give maxTextWidth 84, height 64 and boxWidth 28 + 84 + 16 = 128.
                        maxTextWidth = Math.max(maxTextWidth, textSize.getWidth() + 4);
                        totalTextHeight += textSize.getHeight() + 8;
                    }
                }

                float boxWidth = 28f + maxTextWidth + 16f;

                // Places the box so that its right edge ends 8 px inside the plot's right edge.
                // For a plot 800 wide, rawBox.left is 784 - 128 = 656, and the box spans left +
                // 664 to left + 792.
                float rightLimit = state.bounds.width() - 16f;
                state.bounds.height();
                // For plots 16 px wide or narrower, the box is pinned to the plot's left edge plus
                // 8 instead.
                if (rightLimit <= 0f) {
                    rightLimit = boxWidth;
                }

                RectF rawBox = new RectF(rightLimit - boxWidth, 0f, (rightLimit - boxWidth) + boxWidth, totalTextHeight + 0f);
                RectF legendBox = new RectF(
                        state.bounds.left + 8f + rawBox.left,
                        state.bounds.top + 8f + rawBox.top,
                        (state.bounds.left + 8f + rawBox.left) + boxWidth,
                        (state.bounds.top + 8f + rawBox.top) + totalTextHeight);

                Paint fill = (Paint) legend.fillPaint;
                fill.setColor(ColorFormatter.parseColor(-16777216, (String) legend.backgroundColor));
                fill.setStyle(Paint.Style.FILL);
                canvas.drawRect(legendBox, fill);

                Paint stroke = (Paint) legend.strokePaint;
                stroke.setColor(ColorFormatter.parseColor(-16777216, (String) legend.borderColor));
                stroke.setStyle(Paint.Style.STROKE);
                stroke.setStrokeWidth(1f);
                canvas.drawRect(legendBox, stroke);

                // Rows start 8 px inside the box; each row has a 20 px swatch, a 4 px gap, then
                // the text.
                float nameTop = legendBox.top + 8f;
                float nameLeft = legendBox.left + 8f;
                float textRight = 20f + nameLeft;
                float stackedGap = 4f;
                float textLeft = stackedGap + textRight;

                Paint namePaint = state.getLabelPaint();

                // Each named item gets a row: swatch box on the left, its label to the right.
                Iterator<LegendItem> drawIt = copy.iterator();
                while (drawIt.hasNext()) {
                    LegendItem item = drawIt.next();
                    String text = item.label;
                    if (text != null && !text.isEmpty()) {
                        Size nameSize = ResourceColors.measureText(namePaint, text);
                        // The text baseline is the bottom of the row, so the text lines up with
                        // its swatch square.
                        float rowBottom = nameSize.getHeight() + nameTop;
                        PointF namePos = new PointF(textLeft, rowBottom);
                        canvas.drawText(text, namePos.x, namePos.y, namePaint);

                        RectF swatch = new RectF(nameLeft, nameTop, textRight, nameTop + nameSize.getHeight());
                        item.drawBox(canvas, swatch);
                        // Moves down by the row height plus 8 px, matching the height counted when
                        // the box was sized.
                        nameTop += nameSize.getHeight() + 8;
                    }
                }
            }
        }

        // The 2 px border is inset by 1 px, so the stroke, centred on the inset edge, stays wholly
        // inside the clip.
        if (xA.enabled || yA.enabled) {
            canvas.drawRect(left + smallPadding, top + smallPadding, (left + w) - smallPadding, (top + h) - smallPadding, border);
        }

        // Removes the plot clip so that the chart title can be drawn in the top margin.
        canvas.restore();
        String chartTitle = title;
        if (!TextUtils2.isBlank(chartTitle)) {
            Paint titlePaint = state.getTitlePaint();
            Size titleSize = ResourceColors.measureText(titlePaint, title);
            // Centres the title on the whole bitmap width and puts its baseline one text height
            // above the plot's top edge.
            float titleX = (width - titleSize.getWidth()) / 2f;
            float titleY = state.bounds.top - titleSize.getHeight();
            canvas.drawText(title, titleX, titleY, titlePaint);
        }

        return bitmap;
    }
}
