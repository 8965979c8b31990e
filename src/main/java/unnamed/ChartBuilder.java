package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a line chart: series of (x, y) points on one renderer, with the y axis spread over a
 * number of grid lines that covers every point.
 */
public final class ChartBuilder {
    public final ChartRenderer renderer = new ChartRenderer();
    private float minY = Float.MAX_VALUE;
    private float maxY = -Float.MAX_VALUE;

    public final PointSeriesGenerator addSeries(List xs, List ys) {
        PointSeriesGenerator series = new PointSeriesGenerator((byte) 1);
        for (int i = 0; i < xs.size(); i++) {
            float y = ((Number) ys.get(i)).floatValue();
            series.addPoint(((Number) xs.get(i)).floatValue(), y);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        ((ArrayList) this.renderer.overlays).add(series);
        return series;
    }

    public final void setGridCount(int count) {
        if (minY > maxY) {
            return;
        }
        ((AxisRenderer) this.renderer.yAxis).applyRange(AxisTick.forRange(minY, maxY, count, false));
    }
}
