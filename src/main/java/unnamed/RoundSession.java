/*
 * Derives a round's start and end times from startSeconds and durationSeconds, counted from
 * midnight on 1 January 1970 in the default time zone, and compares them with the current time.
 * isActive includes the start instant and excludes the end instant.
 */
package unnamed;

import com.qualera.db.RoundTable;

import org.joda.time.DateTime;

/**
 * Timing state for a round
 */
public final class RoundSession {
    public String token;
    public int count;
    public long startSeconds;
    public int durationSeconds;

    public RoundTable round;

    public boolean isExpiring() {
        // 30 * 60 is 1800 seconds: with start 1000 and duration 600, the end is second 1600, so
        // this becomes true after second 3400.
        return DateTime.now().isAfter(getEndTime().plusSeconds(30 * 60));
    }

    public DateTime getStartTime() {
        return new DateTime(1970, 1, 1, 0, 0, 0)
                .plusSeconds((int) startSeconds);
    }

    public DateTime getEndTime() {
        return new DateTime(1970, 1, 1, 0, 0, 0)
                .plusSeconds((int) startSeconds).plusSeconds(durationSeconds);
    }

    public boolean isActive() {
        DateTime currenttime = DateTime.now();
        return !currenttime.isBefore(getStartTime()) && currenttime.isBefore(getEndTime());
    }

    public boolean isBeforeStart() {
        return DateTime.now().isBefore(getStartTime());
    }
}
