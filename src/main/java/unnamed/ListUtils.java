/*
 * Gathers static helpers that work alone with no shared state except the tts field, which speak
 * creates on its first call and reuses on later ones. Many methods are aliases that forward to one
 * core method: the list copies to toList, the parsers to toInt, the equality checks to areEqual.
 * The rounding, formatting and time helpers turn numbers into the short texts shown to users.
 * dropFtsSyncTriggers works on a database handle, collecting matching trigger names first and
 * dropping them afterwards.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import androidx.core.os.UserManagerCompat;
import com.gallatec.qualera.AppController;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * List and array conversions, number parsing, rounding and formatting, time splitting and the
 * read-aloud engine of the career guide.
 */
public final class ListUtils {
    /** The read-aloud engine, created by the first speak. */
    public static TextToSpeech tts;

    public static <T> ArrayList<T> toList(Collection<? extends T> items) {
        return new ArrayList<T>(items);
    }

    /**
     * The Arrays.asList view is fixed-size and backed by the array, so it is copied into a new
     * ArrayList that can grow and does not write through to items.
     */
    public static <T> ArrayList<T> toList(T[] items) {
        return new ArrayList<T>(Arrays.asList(items));
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> copyOf(Collection<? extends T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> copyList(Collection<? extends T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> copyToList(Collection<? extends T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> fromCollection(Collection<? extends T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> asList(T[] items) {
        return toList(items);
    }

    public static <T> ArrayList<T> asArrayList(T[] items) {
        return toList(items);
    }

    public static <T> ArrayList<T> fromArray(T[] items) {
        return toList(items);
    }

    public static List listOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static String[] toStringArray(Collection items) {
        String[] array = new String[items.size()];
        int i = 0;
        for (Object item : items) {
            // Null items stay null here rather than becoming the text "null".
            array[i++] = item == null ? null : item.toString();
        }
        return array;
    }

    /** The n-th item counted from the end: 1 is the last. */
    public static Object getFromEnd(int n, List list) {
        // n must be from 1 to size; 0 or anything larger than size throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - n);
    }

    public static String join(String separator, Iterable items) {
        StringBuilder sb = new StringBuilder();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // A null item is appended as the text "null".
            sb.append(it.next());
            // The separator goes only between items: ["a", "b"] gives "a,b", and an empty iterable
            // gives "".
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean safeEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return a == b;
    }

    /** A number, or the text of one ("12", "12.0"), as an int; null and other text give 0. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            // Parsing as a double lets "12.0" work; the cast then truncates toward zero, so "12.9"
            // gives 12 and "-3.7" gives -3.
            return (int) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseNumber(Object value) {
        return toInt(value);
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    /** value rounded to digits decimal places. */
    public static Double round(int digits, double value) {
        // NaN and infinities come back unchanged because BigDecimal.valueOf throws
        // NumberFormatException on them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // BigDecimal.valueOf works from the shortest decimal text of the double, so round(2,
        // 2.345) sees 2.345 and rounds half up to 2.35.
        return BigDecimal.valueOf(value).setScale(digits, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float round(float value, int digits) {
        return round(digits, (double) value).floatValue();
    }

    /** A number without a trailing ".0" or trailing zeros: 3.0 gives "3", 1.50 gives "1.5". */
    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Building from the decimal text avoids binary noise, and toPlainString stops
        // stripTrailingZeros from giving exponent form: 100.0 becomes "1E+2" before toPlainString
        // turns it back into "100".
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /** A whole number with grouping: 100000 gives "100,000". */
    public static String formatNumber(long value) {
        return NumberFormat.getIntegerInstance(Locale.US).format(value);
    }

    public static double factorial(double n) {
        double result = 1.0;
        // The bound truncates n, so 4.7 gives 4! = 24, and any n below 2 gives 1; past 170 the
        // double result becomes Infinity.
        for (int i = 2; i <= (int) n; i++) {
            result *= i;
        }
        return result;
    }

    /** Seconds as {hours, minutes, seconds}. */
    public static int[] splitTime(int seconds) {
        // Example: 3725 seconds give {1, 2, 5}.
        return new int[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /** Seconds as {minutes, seconds}, the minutes not split into hours. */
    public static int[] toMinutes(int seconds) {
        // Example: 3725 seconds give {62, 5}.
        return new int[]{seconds / 60, seconds % 60};
    }

    /** {h, m, s} as "1h 2m 3s", leaving out leading zero parts; {m, s} as "2m 3s". */
    public static String formatTime(int[] parts) {
        String[] units = parts.length == 3 ? new String[]{"h", "m", "s"} : new String[]{"m", "s"};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // Zero parts are skipped only while nothing has been written and the part is not the
            // last, so {0, 0, 0} gives "0s" and {1, 0, 5} keeps the middle one as "1h 0m 5s".
            if (parts[i] == 0 && sb.length() == 0 && i < parts.length - 1) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(parts[i]).append(units[i]);
        }
        return sb.toString();
    }

    /** False while the device user is still locked (before the first unlock). */
    public static boolean isReady(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }

    /** Reads text aloud, creating the engine on first use. */
    public static void speak(final String text, final UtteranceProgressListener listener) {
        if (tts == null) {
            // The engine starts up asynchronously, so the first text is spoken from onInit once
            // startup succeeds; if it fails, that text is never spoken.
            tts = new TextToSpeech(AppController.getInstance().getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setLanguage(Locale.UK);
                        tts.setOnUtteranceProgressListener(listener);
                        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
                    }
                }
            });
            // Returning here keeps speak from being called before the engine is ready.
            return;
        }
        // The listener is replaced on every call, so progress goes only to the latest caller, and
        // QUEUE_FLUSH cuts off anything still being read.
        tts.setOnUtteranceProgressListener(listener);
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }

    public static void logMessage(String message, Throwable error) {
        Log.d("Qualera", message, error);
    }

    /** Drops the triggers that keep full-text tables in step with their content tables. */
    public static void dropFtsSyncTriggers(Database db) {
        ArrayList<String> names = new ArrayList<>();
        QueryStatement statement = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // Names are collected and the query statement is closed before any DROP runs, so the
            // schema is not changed while it is still being read.
            while (statement.step()) {
                String name = statement.getText(0);
                if (name.startsWith("room_fts_content_sync_")) {
                    names.add(name);
                }
            }
        } finally {
            statement.close();
        }
        for (String name : names) {
            // IF EXISTS keeps the drop from failing when the trigger is already gone.
            QueryStatement drop = db.prepare("DROP TRIGGER IF EXISTS " + name);
            try {
                drop.step();
            } finally {
                drop.close();
            }
        }
    }
}
