package unnamed;

import android.graphics.Color;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds a function plot off screen, as the tutor's plotfunc blocks ask: the chart, the parsed
 * expressions, the variable values they use, and the line width (step) and dash length
 * (baseValue) of their series.
 */
public final class PlotBuilder {
    public final ChartRenderer renderer = new ChartRenderer();
    public final HashMap<String, Double> variables = new HashMap<>();
    public final ArrayList expressions = new ArrayList();
    public float step = 2.0f * Resources.getSystem().getDisplayMetrics().density;
    public float baseValue = 6.0f;

    /**
     * Adds y = expression as the series of colour index. Relation codes: 2 "=", 3 "≠", 4 "<",
     * 5 ">", 6 "≤", 7 "≥"; strict inequalities are dashed, > and ≥ fill above, < and ≤ below.
     * An expression that cannot be evaluated gets only its legend entry.
     */
    public final void addSeries(Expression expression, int index, int relation) {
        List names = expression.variableNames();
        String free = names.size() == 1 ? (String) names.get(0) : "x";
        boolean evaluable = expression.isValid();
        for (Object name : names) {
            if (names.size() > 1 && !name.equals("x") && !variables.containsKey(name)) {
                evaluable = false;
            }
        }
        PointSeriesGenerator series = new PointSeriesGenerator((byte) 0);
        if (evaluable) {
            series.source = new FloatConverter(new HashMap<>(variables), free, expression, (byte) 1);
        }
        series.color = Color.parseColor(NetworkUtils2.color(index));
        series.lineWidth = step;
        series.showPoints = false;
        if (relation == 4 || relation == 5) {
            series.dashPattern = new float[]{baseValue, baseValue};
        }
        if (relation == 5 || relation == 7) {
            series.fillMode = 3;
        } else if (relation == 4 || relation == 6) {
            series.fillMode = 2;
        }
        String sign = relation == 5 ? ">" : relation == 4 ? "<" : relation == 3 ? "≠" : relation == 6 ? "≤" : relation == 7 ? "≥" : "=";
        series.label = "y " + sign + " " + expression.toString();
        ((ArrayList) renderer.overlays).add(series);
    }

    /**
     * Fits the y axis to the values the series take over the x axis range, with about gridCount
     * grid lines. With no finite value the y axis keeps its range.
     */
    public final void generate(int gridCount) {
        AxisRenderer xAxis = (AxisRenderer) renderer.xAxis;
        AxisRenderer yAxis = (AxisRenderer) renderer.yAxis;
        AxisTick xRange = xAxis.computeRange();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Object overlay : (ArrayList) renderer.overlays) {
            if (!(overlay instanceof PointSeriesGenerator)) {
                continue;
            }
            for (Object segment : ((PointSeriesGenerator) overlay).generateSeries(xRange)) {
                for (Object point : (List) segment) {
                    float y = ((android.graphics.PointF) point).y;
                    if (!Float.isNaN(y) && !Float.isInfinite(y)) {
                        min = Math.min(min, y);
                        max = Math.max(max, y);
                    }
                }
            }
        }
        if (min <= max) {
            if (min == max) {
                min -= 1;
                max += 1;
            }
            AxisTick yRange = AxisTick.forRange(min, max, gridCount, true);
            yRange.label = yAxis.title;
            yAxis.applyRange(yRange);
        }
    }
}
