package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Per-day usage records kept as sets of dates, with the count of stored days under countKey.
 */
public final class DailyStats {
    public static final PrefKey countKey = new PrefKey("fire-count");

    /**
     * The UTC calendar date of the time, as yyyy-MM-dd.
     */
    public static String dateString(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
