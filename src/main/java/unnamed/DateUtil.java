package unnamed;

import org.joda.time.DateTime;

/**
 * The time helpers of AssetReader under another name.
 */
public final class DateUtil extends AssetReader {

    public static DateTime toDate(DateTime date) {
        return startOfDay(date);
    }
}
