/*
 * Evaluates a cubic Bézier easing curve from (0,0) to (1,1), with its two inner control points
 * taken from controlPoints, and precomputes a lookup table from x to scaled y. The constructor
 * builds the table at once with scale 1, 1000 samples and step 1, and buildTable rebuilds table,
 * scale, step and the key bounds together.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class BezierCurve {

    public final float[] controlPoints; // 两个控制点的坐标 [x1,y1,x2,y2], 起点(0,0), 终点(1,1)
    public HashMap table;
    public byte step = 1;
    public int maxValue = 1000;
    public int minValue = 10 * 1000 * 1000;
    public float scale = 0f;

    public BezierCurve(float[] controlPoints) {
        this.controlPoints = controlPoints;
        this.table = new HashMap();
        this.step = 1;
        this.buildTable(1f, 1000, 1);
    }

    // 计算Bézier曲线上的点
    public final float[] pointAt(float t) {
        float x;
        float y;
        float s = 1 - t;
        float[] control0 = {this.controlPoints[0], this.controlPoints[1]};
        float[] control1 = {this.controlPoints[2], this.controlPoints[3]};
        // 起点(0,0)不贡献, 终点(1,1)贡献 t^3
        x = 3 * s * s * t * control0[0] + 3 * s * t * t * control1[0] + t * t * t;
        y = 3 * s * s * t * control0[1] + 3 * s * t * t * control1[1] + t * t * t;
        return new float[]{x, y}; // 返回点坐标
    }

    /** The point at t, for the fling animation that names it so. */
    public final float[] sample(float t) {
        return pointAt(t);
    }

    // 建立查找表
    public final void buildTable(float scale, int num, int step) {
        this.scale = scale;
        this.step = (byte) step;
        this.table = new LinkedHashMap();
        this.maxValue = 0;
        // Key bounds are reset so they describe only the keys of the new table.
        this.minValue = Integer.MAX_VALUE;
        for (int i = 0; i <= num; i++) {
            float t = i / (float) num;
            float[] point = this.pointAt(t);
            // The cast truncates num*x, then integer division rounds down to a multiple of step;
            // num 1000, x 0.4567 and step 10 give 456, then 450.
            int key = (int) (num * point[0]) / step * step; // 取x轴上的时间点作为查找表的键
            // Several samples can share a key, and only the first one, with the lowest t, is kept.
            if (!this.table.containsKey(key)) {
                // Stores y times scale, since the zero term adds nothing.
                this.table.put(key, (0 * (1 - point[1]) + scale * point[1])); // 取y轴上的值作为查找表的值
                this.maxValue = Math.max(this.maxValue, key);
                this.minValue = Math.min(this.minValue, key);
            }
        }
    }
}
