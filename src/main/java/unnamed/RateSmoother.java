/*
 * Tracks a smoothed rate of position change over time. Each update divides the change in position
 * by the change in time since the previous sample, clamps the result to a range from zero up to
 * 1/frequency, and blends it into the running value. reset and setFrequency set the value back to
 * the range's upper bound and forget the previous sample.
 */
package unnamed;

import android.util.Range;

import com.google.common.base.Preconditions;

public final class RateSmoother {
    /**
     * The default upper bound of 1.0 is the same one setFrequency gives for a frequency of 1.
     */
    public Range range = new Range(0.0d, 1.0d);
    // -9223372036854775807L marks a time or position that is not set yet
    public long lastTime = -9223372036854775807L;
    public long lastPosition = -9223372036854775807L;
    public double value = ((Double) this.range.getUpper()).doubleValue();

    public RateSmoother() {
        Preconditions.checkArgument(true);
    }

    public final void update(long timestamp, long position) {
        Preconditions.checkArgument(timestamp != -9223372036854775807L);
        Preconditions.checkArgument(position != -9223372036854775807L);
        double raw;
        // With no previous sample, or with the same timestamp (which would divide by zero), the
        // upper bound is used as the raw rate.
        if (this.lastTime == -9223372036854775807L || this.lastPosition == -9223372036854775807L || timestamp == this.lastTime) {
            raw = ((Double) this.range.getUpper()).doubleValue();
        } else {
            raw = ((double) (position - this.lastPosition)) / ((double) (timestamp - this.lastTime));
        }
        // Exponential moving average of the rate, clamped to the current range
        this.value = ((Double) this.range.clamp(raw)).doubleValue() * 0.20000000298023224 + this.value * 0.800000011920929;
        this.lastTime = timestamp;
        this.lastPosition = position;
    }

    public final void reset() {
        this.value = ((Double) this.range.getUpper()).doubleValue();
        this.lastTime = -9223372036854775807L;
        this.lastPosition = -9223372036854775807L;
    }

    public final void setFrequency(float childDynamicListBase) {
        Preconditions.checkArgument(childDynamicListBase > 0.0F);
        // For example, a frequency of 4 caps rates at 0.25.
        this.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / ((double) childDynamicListBase)));
        reset();
    }
}
