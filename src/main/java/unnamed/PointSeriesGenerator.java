/*
 * Produces lists of PointF segments for plotting. With type 0, source is expected to be a
 * Converter2 that is sampled across the axis range in steps of 0.1, and the curve is split into
 * separate segments wherever the function is undefined. With type 1, source is a list filled
 * through addPoint and returned as one series.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointSeriesGenerator extends SeriesGenerator {

    public final byte type;

    public Object source;

    public PointSeriesGenerator(byte b) {
        this.type = b;
        // Only type 1 gets a list here; a type 0 source stays null until it is assigned, and
        // generateSeries then returns an empty result.
        switch (b) {
            case 1:
                this.source = new ArrayList();
                this.source = new ArrayList();
                break;
        }
    }

    @Override // unnamed.SeriesGenerator
    public final ArrayList generateSeries(AxisTick axisTick) {
        byte b = this.type;
        if (b == 0) {
            ArrayList arrayList = new ArrayList();
            Converter2 converter2 = (Converter2) this.source;
            if (converter2 == null) {
                return arrayList;
            }
            float f = axisTick.min;
            // The step count is ceil(range / 0.1), but at least 3, and the loop samples from 0 to
            // that count inclusive; a range of about 0.2 gives 3 steps, sampling min, +0.1, +0.2
            // and +0.3, which lies past max.
            int max = (int) Math.max(3.0d, Math.ceil((axisTick.max - f) / 0.1f));
            ArrayList arrayList2 = new ArrayList();
            arrayList.add(arrayList2);
            for (int i = 0; i <= max; i++) {
                float f2 = (i * 0.1f) + f;
                float floatValue;
                try {
                    floatValue = (Float) ((Converter2) this.source).convert(f2);
                    // Start a new segment after an undefined value
                    if (Float.isInfinite(floatValue) || Float.isNaN(floatValue)) {
                        // A new list opens only if the current one has points, so a run of
                        // undefined values leaves no empty segments; an undefined value after the
                        // last point does leave an empty final list.
                        if (((List) arrayList.get(arrayList.size() - 1)).size() > 0) {
                            arrayList.add(new ArrayList());
                        }
                        continue;
                    }
                } catch (Exception unused) {
                    // A conversion that throws drops only that sample and, unlike an undefined
                    // value, does not split the segment.
                    continue;
                }
                ((List) StringUtil.getFromEnd(1, arrayList)).add(new PointF(f2, floatValue));
            }
            return arrayList;
        }
        Object[] objArr = {(ArrayList) this.source};
        ArrayList arrayList = new ArrayList(1);
        Object obj = objArr[0];
        return new ArrayList(ViewStringUtils.addAndUnmodifiableList(obj, arrayList, obj, arrayList));
    }

    /**
     * Only valid for type 1, whose source is the list.
     */
    public void addPoint(float f, float f2) {
        ((ArrayList) this.source).add(new PointF(f, f2));
    }
}
