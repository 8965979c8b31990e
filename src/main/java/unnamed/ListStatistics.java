/*
 * Computes descriptive statistics for a list of Double values in a single constructor pass: count,
 * sum, mean, a median by interpolated percentile, min and max, population variance and standard
 * deviation, and modes. No sorting is done, so min, max and median come from positions and hold
 * only for input already sorted ascending. When every value is whole, modes come from counts of
 * runs of equal values. Otherwise they are replaced by one value interpolated inside the most
 * populated histogram bucket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

public final class ListStatistics {
    /**
     * For an empty list every numeric field stays 0 and modes stays empty.
     */
    public int count;
    public double sum;
    public double mean;
    public double median;
    public double min;
    public double max;
    public int modeCount;
    public final ArrayList modes;
    public boolean allIntegers;
    public double variance;
    public double stdDev;

    /**
     * Interpolates linearly between the neighbours around position p*(n-1), which assumes sorted
     * values and p between 0 and 1. Example: {1,2,3,4} with p=0.5 gives index 1.5, so 2 +
     * 0.5*(3-2) = 2.5.
     */
    public static double percentile(final double[] values, final double p) {
        if (values == null || values.length == 0) return Double.NaN;

        double index = p * (values.length - 1);
        int lowerIndex = (int) Math.floor(index);
        int upperIndex = (int) Math.ceil(index);
        double lowerValue = values[lowerIndex];
        double upperValue = values[upperIndex];
        double fraction = index - lowerIndex;
        return lowerValue + fraction * (upperValue - lowerValue);
    }

    public ListStatistics(List list) {
        final ArrayList modes = new ArrayList();
        allIntegers = true;
        double tmpSum = 0;
        int tmpCount = 0;
        double tmpMean = 0;
        int tmpModeCount = 0;

        int size = list.size();
        double[] values = new double[size];
        // Each element is cast to Double and unboxed, so a null element or a non-Double element
        // throws.
        for (int i = 0; i < list.size(); i++) {
            values[i] = (Double) list.get(i);
        }

        tmpCount = values.length;
        if (tmpCount != 0) {
            min = values[0];
            max = values[tmpCount - 1];
            median = percentile(values, 0.5);
            percentile(values, 0.25);
            percentile(values, 0.75);
            Map frequency = new HashMap();

            // Counts runs of equal consecutive values
            for (int i = 0; i < tmpCount; i++) {
                double value = values[i];
                // Stays true only while every value has no fractional part. This flag chooses
                // between run-based modes and the histogram mode.
                allIntegers = allIntegers && Math.floor(value) == Math.ceil(value);
                tmpSum += value;
                // A value that reappears after a different one restarts at 1, so on unsorted input
                // its count reflects only its last run. Example: {1,1,2,1} leaves 1 mapped to 1.
                if (i == 0 || value != ((Double) values[i - 1]).doubleValue()) {
                    frequency.put(Double.valueOf(value), 1);
                } else {
                    frequency.put(Double.valueOf(value), ((Integer) frequency.get(Double.valueOf(value))) + 1);
                }
            }
            Set entrySet = frequency.entrySet();
            ArrayList entries = new ArrayList(entrySet);
            // Entries are ordered by SwitchComparator with tag 2, and modes are then taken from
            // the front of that order.
            entries.sort(new SwitchComparator((byte) 2));

            if (!entries.isEmpty()) {
                final Map.Entry firstEntry = (Map.Entry) entries.get(0);
                tmpModeCount = (Integer) firstEntry.getValue();

                // Collects the leading entries whose count equals the first entry's count,
                // stopping after three, so at most three modes are kept.
                for (Object innerEntry : entries) {
                    Map.Entry entry = (Map.Entry) innerEntry;
                    if (((Integer) entry.getValue()).intValue() != tmpModeCount || modes.size() >= 3) {
                        break;
                    }
                    modes.add((Double) entry.getKey());
                }
            } else {
                tmpModeCount = 0;
            }

            // Variance divides by n (population variance). Example: {1,2,3} has mean 2 and squared
            // deviations 1, 0, 1, giving variance 2/3 and stdDev of about 0.816.
            tmpMean = tmpSum / tmpCount;
            double runningSum = 0.0d;

            for (int i = 0; i < tmpCount; i++) {
                double deviation = values[i] - tmpMean;
                Math.pow(deviation, 3.0d);
                Math.pow(deviation, 4.0d);
                runningSum += Math.pow(deviation, 2.0d);
                Math.abs(deviation);
            }

            runningSum /= tmpCount;
            variance = runningSum;
            stdDev = Math.sqrt(runningSum);
            Math.pow(stdDev, 3.0d);
            Math.pow(stdDev, 4.0d);

            if (!allIntegers) {
                modes.clear();
                // Bin count is floor(log2(n)) + 1, so n=10 gives 4 bins. It is later capped by the
                // number of values.
                int binCount = size > 0 ? ((int) (Math.log(size) / Math.log(2.0d))) + 1 : 1;

                DoubleStream maybeDoubles2 = Arrays.stream(values);
                Objects.requireNonNull(maybeDoubles2);
                List sides3 = (List) maybeDoubles2.boxed().collect(Collectors.toList());

                HistogramBucket[] buckets;

                int valuesCount = sides3.size();
                if (valuesCount == 0) {
                    buckets = new HistogramBucket[0];
                } else {
                    int bins = Math.min(binCount, valuesCount);

                    double min = (Double) Collections.min(sides3);
                    double max = (Double) Collections.max(sides3);
                    double binWidth = (max - min) / bins;
                    int[] counts = new int[bins];
                    // When every value is equal the width is 0, so all values go into the first
                    // bin without dividing by zero.
                    if (binWidth == 0) {
                        counts[0] = valuesCount;
                    } else {
                        Iterator it = sides3.iterator();
                        while (it.hasNext()) {
                            // The maximum value computes to exactly bins and is clamped into the
                            // last bin. Example: min 0, max 8 and 4 bins of width 2 send 8 to
                            // index 4, then to 3.
                            int binIndex = (int) (((Double) it.next() - min) / binWidth);
                            if (binIndex < 0) {
                                binIndex = 0;
                            }
                            if (binIndex >= bins) {
                                binIndex = bins - 1;
                            }
                            counts[binIndex]++;
                        }
                    }
                    buckets = new HistogramBucket[bins];
                    for (int i = 0; i < bins; i++) {
                        int tmpCount2 = counts[i];
                        HistogramBucket histTmp = new HistogramBucket();
                        histTmp.lowerBound = (i * binWidth) + min;
                        histTmp.upperBound = ((i + 1) * binWidth) + min;
                        histTmp.count = tmpCount2;
                        // The sort below ranks buckets by value, so the value is the count.
                        histTmp.value = tmpCount2;
                        buckets[i] = histTmp;
                    }
                }
                ArrayList histArrayList = new ArrayList();
                try {
                    histArrayList.addAll(Arrays.asList(buckets));
                } catch (ClassCastException cce) {
                    CollectionFactory.throwIllegalArgument("DataHistogram.Buckets not usable - adapt this code to your Java DataHistogram API");
                    throw null;
                }
                // The first element after this sort is taken as the most frequent bucket.
                histArrayList.sort(new SwitchComparator((byte) 3));

                ActionModeListener modeBucketStats;
                if (histArrayList.isEmpty()) {
                    modeBucketStats = new ActionModeListener(Double.valueOf(Double.NaN), Integer.valueOf(0), (byte) 3, false);
                } else {
                    HistogramBucket bucket = (HistogramBucket) histArrayList.get(0);
                    // The bucket's position in the unsorted array is recovered so that its
                    // neighbours can be read.
                    int bucketIndex = Arrays.asList(buckets).indexOf(bucket);
                    double freq = bucket.count;
                    double freqAfter = 0;
                    double freqBefore = 0;

                    // A missing neighbour at either end counts as 0. The bound check uses the
                    // sorted list's size, which equals the number of buckets.
                    if (bucketIndex > 0) {
                        freqBefore = buckets[bucketIndex - 1].count;
                    }
                    if (bucketIndex < histArrayList.size() - 1) {
                        freqAfter = buckets[bucketIndex + 1].count;
                    }
                    // Interpolates the mode inside the most frequent bucket
                    double mode = bucket.lowerBound + ((bucket.upperBound - bucket.lowerBound) * (freq - freqBefore)) / ((freq * 2.0d) - freqBefore - freqAfter);
                    // Example: bucket [10,20) with 8 values, 2 before and 4 after gives 10 +
                    // 10*(8-2)/(16-2-4) = 16. That bucket's count becomes modeCount.
                    modeBucketStats = new ActionModeListener(mode, (int) bucket.count, (byte) 3, false);
                }

                // modes was cleared above, so on this path it holds only the interpolated value.
                modes.add((Double) modeBucketStats.first);
                tmpModeCount = (Integer) modeBucketStats.second;
            }
        }

        sum = tmpSum;
        mean = tmpMean;
        count = tmpCount;
        modeCount = tmpModeCount;
        this.modes = modes;
    }

    /**
     * Returns NaN when no modes were stored, and otherwise the element picked by
     * StringUtil.getFromEnd(1, modes).
     */
    public final double getMode() {
        return modes.isEmpty() ? Double.NaN : (Double) StringUtil.getFromEnd(1, modes);
    }

}
