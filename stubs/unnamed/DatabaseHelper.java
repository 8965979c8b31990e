// Stand-in for a renamed Firebase internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeat storage in shared preferences: for each user agent, the set of dates the app was used.
 * Changes run through transactor, one at a time.
 */
public final class DatabaseHelper {
    /** How many storages were opened. */
    public static int counter;

    public final SharedPreferences prefs;
    public final Transactor transactor = new Transactor();

    public DatabaseHelper(Context context, String key) {
        this.prefs = context.getSharedPreferences("FirebaseHeartBeat" + key, Context.MODE_PRIVATE);
        counter++;
    }

    /**
     * A day as stored: yyyy-MM-dd in UTC.
     */
    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized ArrayList getAllHeartbeats() {
        ArrayList results = new ArrayList();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                results.add(new HeartBeatResult(entry.getKey(), new ArrayList((Set) entry.getValue())));
            }
        }
        return results;
    }

    public synchronized void deleteAll() {
        prefs.edit().clear().commit();
    }

    public synchronized void store(String date, String userAgent) {
        Set dates = new HashSet(prefs.getStringSet(userAgent, new HashSet<String>()));
        dates.add(date);
        prefs.edit().putStringSet(userAgent, dates).commit();
    }

    /**
     * Runs storage changes one at a time.
     */
    public static final class Transactor {
        public synchronized void run(Runnable change) {
            change.run();
        }
    }
}
