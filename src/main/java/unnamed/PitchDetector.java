/*
 * Float-sample backend for a time-stretching stream. Interleaved float frames are copied in from a
 * ByteBuffer, searched for a repeating period, blended into an output buffer and copied back out.
 * settings supplies the channel count, the capacity and the frame positions that scale every
 * buffer index. Three period scores persist across calls: findPeriod sets the best and worst,
 * release saves the best as prevPeriodScore, isFull compares them and flush resets all three.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class PitchDetector implements BufferSink {

    public final BufferSettings settings;
    /**
     * Interleaved input frames: the value for frame f and channel c is at f·channels + c.
     */
    public float[] samples;
    public final float[] averages; // Buffer for the averages of the buffers.
    public float[] outputs; // for modified output

    /**
     * Source frames that seekTo interpolates between.
     */
    public float[] inputs;

    /**
     * Mean difference at the worst lag found by the last findPeriod.
     */
    public double altPeriodScore;
    public double prevPeriodScore;
    public double periodScore;

    public PitchDetector(BufferSettings settings) {
        this.settings = settings;
        // averages holds one value per downsampled slot, across all channels, so its size is not
        // multiplied by channels.
        averages = new float[settings.capacity];
        samples = new float[settings.capacity * settings.channels];
        outputs = new float[settings.capacity * settings.channels];
        inputs = new float[settings.capacity * settings.channels];
    }

    @Override
    public int countRange(int start, int end) {
        // Searches the downsampled averages from index 0, so the lag it returns is counted in
        // downsampled slots.
        return findPeriod(averages, 0, start, end);
    }

    @Override
    public void clearRange(int size, int sizePerFrame) {
        // Each of capacity/sizePerFrame slots becomes the mean of sizePerFrame consecutive frames
        // across all channels, starting at frame size; with 2 channels and sizePerFrame 4, each
        // slot averages 8 floats. sizePerFrame must be non-zero.
        final int count = settings.capacity / sizePerFrame;
        final int frameSize = sizePerFrame * settings.channels;
        int offset = size * settings.channels;

        for (int i = 0; i < count; i++) {
            double sum = 0;
            for (int j = 0; j < frameSize; j++) {
                sum += samples[frameSize * i + offset + j];
            }
            averages[i] = (float) (sum / frameSize);
        }
    }

    public int findPeriod(float[] values, int offset, int start, int end) {
        // find the period of input in `values` as the lag at which the average
        // absolute difference between values is the smallest.
        double min = 1;
        // These starting values make the first lag always win the minimum test (0·sum < 1·period),
        // and the first lag with a non-zero sum win the maximum test, since max starts at 0.
        double max = 0;
        int minIndex = 0;
        int maxIndex = 255;
        // offset arrives as a frame count and is scaled to an array index.
        offset *= settings.channels;

        for (int period = start; period <= end; period++) {
            double sum = 0;
            // Sums period differences per lag, so values must hold at least offset + 2·end
            // entries.
            int limit = period;
            for (int i = 0; i < limit; i++) {
                double d = Math.abs(values[offset + i] - values[offset + period + i]);
                sum += d;
            }
            // Compares mean differences sum/period against min/minIndex by cross-multiplying,
            // which avoids dividing by the starting minIndex of 0.
            if (minIndex * sum < min * period) {
                minIndex = period;
                min = sum;
            }
            if (maxIndex * sum > max * period) {
                maxIndex = period;
                max = sum;
            }
        }

        // Scores are mean absolute differences at the best and worst lags; a lower periodScore
        // means a closer repeat. If end < start the loop does not run, so periodScore becomes 1/0
        // = Infinity and 0 is returned.
        periodScore = min / minIndex;
        altPeriodScore = max / maxIndex;
        return minIndex;
    }

    @Override
    public int findRange(int size, int start, int end) {
        // Searches the full-rate samples starting at frame size.
        return findPeriod(samples, size, start, end);
    }

    @Override
    public void flush() {
        // Zeroing periodScore makes isFull return false until findPeriod runs again.
        periodScore = prevPeriodScore = altPeriodScore = 0;
    }

    @Override
    public Object getHandle() {
        // getHandle, getBuffer and getState return the arrays held at call time; a later grow
        // through ensureCapacity replaces them with new arrays.
        return samples;
    }

    /**
     * Copies channels·framesToRead floats from the start of outputs. The float view keeps its own
     * position, so the byte buffer's position is moved on by hand, 4 bytes per float.
     */
    @Override
    public void readBuffer(ByteBuffer buffer, int framesToRead) {
        ((ByteBuffer) buffer).asFloatBuffer().put(outputs, 0, settings.channels * framesToRead);
        ((Buffer) buffer).position(buffer.position() + (framesToRead * 4 * settings.channels));
    }

    @Override
    public void seekTo(long start, long end, int totalFrames) {
        // Linear interpolation between input frame totalFrames and the next frame, written to
        // frame writePos of outputs, so inputs must hold frame totalFrames + 1.
        for (int i = 0; i < settings.channels; i++) {
            final float startVal = inputs[settings.channels * totalFrames + i];
            final float endVal = inputs[settings.channels * totalFrames + i + settings.channels];
            final long hash = start * settings.timeScale;
            final long halfDistance = (end * (settings.frozen + 1)) - hash;
            final long totalDistance = (end * (settings.frozen + 1)) - (end * settings.frozen);

            // totalDistance reduces to end, so startVal gets weight halfDistance/end; with end 4
            // and halfDistance 1 the output is ¾·endVal + ¼·startVal.
            outputs[settings.channels * settings.writePos + i] = ((totalDistance - halfDistance) * endVal + halfDistance * startVal) / totalDistance;
        }
    }

    @Override
    public Object getBuffer() {
        return outputs;
    }

    @Override
    public void release() {
        // Saves the current best score as the previous score that isFull compares against.
        prevPeriodScore = periodScore;
    }

    /**
     * Appends sizeInBytes/4 floats after the sampleFrames frames already in samples, so setOffset
     * must have made room first; the byte buffer's position is then moved on by hand.
     */
    @Override
    public void writeBuffer(ByteBuffer buffer, int sizeInBytes) {
        ((ByteBuffer) buffer).asFloatBuffer().get(samples, settings.sampleFrames * settings.channels, sizeInBytes / 4);
        ((Buffer) buffer).position(buffer.position() + sizeInBytes);
    }

    @Override
    public void setRange(int offset, int frameCount) {
        // Zeroes channels·frameCount floats starting at offset, which is used as an array index
        // without scaling by channels.
        for (int i = 0; i < (settings.channels * frameCount); i++) {
            samples[offset + i] = 0;
        }
    }

    @Override
    public int getSize() {
        // Four bytes per float sample, the same size readBuffer and writeBuffer step by.
        return 4;
    }

    @Override
    public void writeFrame(int interpolation, int numChannels, int bufferedFrames, int sinkOffset, int queueOffset) {
        // Crossfades interpolation frames per channel into outputs, starting at frame
        // bufferedFrames. Step j mixes the frame at sinkOffset + j, weighted interpolation − j,
        // with the frame at queueOffset + j, weighted j.
        for (int i = 0; i < numChannels; i++) {
            int outIndex = bufferedFrames * numChannels + i;
            int target = sinkOffset * numChannels + i;
            int uri = queueOffset * numChannels + i;
            for (int j = 0; j < interpolation; j++) {
                final float begin = samples[target] * (interpolation - j);
                final float end = samples[uri] * j;
                // Divides by interpolation to keep the weights summing to 1; with interpolation 4
                // and j 1 the output is ¾ of the first frame plus ¼ of the second.
                outputs[outIndex] = (begin + end) / interpolation;
                outIndex += numChannels;
                target += numChannels;
                uri += numChannels;
            }
        }
    }

    @Override
    public void setCapacity(int i) {
        // Makes room for i more output frames after writePos; the field may now point to a new,
        // larger array.
        outputs = ensureCapacity(outputs, settings.writePos, i);
    }

    @Override
    public void skipFrames(int j) {
        inputs = ensureCapacity(inputs, settings.inputFrames, j);
    }

    @Override
    public void setOffset(int i) {
        samples = ensureCapacity(samples, settings.sampleFrames, i);
    }

    public float[] ensureCapacity(float[] buffer, int numFrames, int addFrames) {
        int multi = settings.channels;
        int max = buffer.length / multi;

        // Returns the same array when numFrames + addFrames still fits, in frames of channels
        // floats each.
        if (numFrames + addFrames <= max)
            return buffer;

        // Grows to 1.5 times the current frame count plus addFrames and copies the old contents;
        // 100 frames of 2 channels needing 120 frames become (150 + 20)·2 = 340 floats.
        return Arrays.copyOf(buffer, ((max * 3) / 2 + addFrames) * multi);
    }

    @Override
    public boolean isFull() {
        // accepts the found period only when it has a score, the mode is set and
        // the score holds up against the worst and the previous score.
        if (periodScore == 0)
            return false;
        if (settings.mode == 0)
            return false;
        // Rejects a match when the worst lag's score is more than three times the best, since the
        // best lag then does not stand out.
        if (altPeriodScore > periodScore * 3)
            return false;

        // Accepts only when periodScore·2 exceeds prevPeriodScore·3; with a previous score of 2,
        // the current score must be above 3.
        return !(periodScore * 2 <= prevPeriodScore * 3);
    }

    @Override
    public Object getState() {
        return inputs;
    }
}
