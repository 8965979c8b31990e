// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * Estimates where to look next in a binary search over a stream's bytes.
 */
public final class SearchSeeker {

    /**
     * Interpolates the target time between the time and byte bounds, steps back a frame and a
     * twentieth of the distance, and keeps the result inside the byte bounds.
     */
    public static long calculateNextSearchPosition(long targetTime, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, long bytesPerFrame) {
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        long timeToSkip = targetTime - floorTime;
        float bytesPerTimeUnit = (float) (ceilingPosition - floorPosition) / (ceilingTime - floorTime);
        long bytesToSkip = Math.max(bytesPerFrame, (long) (timeToSkip * bytesPerTimeUnit));
        long confidenceInterval = bytesToSkip / 20;
        long estimated = floorPosition + bytesToSkip - bytesPerFrame - confidenceInterval;
        return Math.max(floorPosition, Math.min(estimated, ceilingPosition - 1));
    }
}
