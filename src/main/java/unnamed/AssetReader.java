/*
 * Static helpers for reading app assets and files, writing into the cache directory, working with
 * epoch-second times and day stamps, formatting durations, building tutor prompts and starting a
 * service under a wake lock. Stream readers close the stream they are given; the read helpers turn
 * IOException into null or false, while readText and readBytes pass it on.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.gallatec.qualera.AppController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.joda.time.DateTime;

/**
 * Assets, cache files and time helpers. Times are epoch seconds unless a name says otherwise;
 * day stamps are the seconds at the start of the UTC day.
 */
public class AssetReader {

    public static String readAsset(Context context, String path) {
        try {
            // readText closes the asset stream; a missing asset gives null rather than an
            // exception.
            return readText(context.getAssets().open(path));
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean assetExists(String path) {
        try {
            // Opening is the only test of existence; the stream is closed at once.
            AppController.getInstance().getAssets().open(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // A file on disk when one exists at path, else the asset of that name; null if neither opens.
    public static InputStream openStream(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                // The caller owns and must close the returned stream.
                return new FileInputStream(file);
            }
            return AppController.getInstance().getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readFile(String path) {
        InputStream in = openStream(path);
        if (in == null) {
            return null;
        }
        try {
            // readBytes closes the stream whether or not the read succeeds.
            return readBytes(in);
        } catch (IOException e) {
            return null;
        }
    }

    // A file or folder under the app's cache directory.
    public static File getDirectory(String name) {
        return new File(AppController.getInstance().getCacheDir(), name);
    }

    public static boolean write(InputStream in, String name) {
        try {
            // The target file is created or overwritten under the cache directory; a name with
            // subfolders works only if those folders already exist.
            OutputStream out = new FileOutputStream(getDirectory(name));
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Both streams are closed here, so the caller must not reuse in after this call.
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readText(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static long now() {
        // Integer division drops the milliseconds: 5999 ms gives 5 s.
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * getDate, currentDate and currentSeconds all read the same epoch-second clock as now.
     */
    public static long getDate() {
        return now();
    }

    public static long currentDate() {
        return now();
    }

    public static long currentSeconds() {
        return now();
    }

    public static DateTime startOfDay(DateTime date) {
        // Midnight in the DateTime's own time zone, which need not be UTC.
        return date.withTimeAtStartOfDay();
    }

    // The epoch seconds of a date (kept in date fields' tags).
    public static long toMillis(DateTime date) {
        return date.getMillis() / 1000L;
    }

    public static long toDayStamp(DateTime date) {
        // Example: a date 90 000 s after the epoch gives day index 1 and day stamp 86 400.
        return normalizeTimestamp(toMillis(date));
    }

    public static long dayToSeconds(int seconds) {
        return normalizeTimestamp(seconds);
    }

    public static long normalizeTimestamp(long seconds) {
        // Rounds down to the start of the UTC day: 90 000 gives 86 400. Division truncates toward
        // zero, so negative times move up to the later midnight, -1 giving 0.
        return toDayIndex(seconds) * 86400L;
    }

    public static long toDayIndex(long seconds) {
        return seconds / 86400L;
    }

    public static String formatDate(long seconds, String pattern) {
        // Seconds are turned back into milliseconds; the DateTime is in the default time zone and
        // pattern uses Joda's pattern letters.
        return new DateTime(seconds * 1000L).toString(pattern);
    }

    // hh:mm:ss
    public static String formatTime(int seconds) {
        // Hours are not capped at 24: 3725 gives "01:02:05" and 100 000 gives "27:46:40".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String formatDuration(int seconds) {
        // Short units with no plural s: 3725 gives "1 hr 2 min 5 sec", 3600 gives "1 hr", 0 gives
        // "0 sec".
        return formatDuration(seconds, "hr", "min", "sec", false);
    }

    public static String formatSeconds(int seconds) {
        return formatDuration(seconds);
    }

    public static String formatElapsed(long seconds) {
        return formatDuration((int) seconds);
    }

    // e.g. 3725 gives "1 hour 2 minutes 5 seconds" with plural set; zero parts are left out.
    public static String formatDuration(int seconds, String hourUnit, String minuteUnit, String secondUnit, boolean plural) {
        int[] values = {seconds / 3600, seconds % 3600 / 60, seconds % 60};
        String[] units = {hourUnit, minuteUnit, secondUnit};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // A zero part is skipped, except the seconds part when nothing has been written yet,
            // so zero input still yields text.
            if (values[i] != 0 || (i == 2 && text.length() == 0)) {
                text.append(values[i]).append(' ').append(units[i]);
                if (plural && values[i] != 1) {
                    text.append('s');
                }
                text.append(' ');
            }
        }
        // trim removes the space added after the last part.
        return text.toString().trim();
    }

    // Note added to tutor prompts for the youngest learners.
    public static String buildNote(String note) {
        // The product short name is matched ignoring case, and the sentence is appended with no
        // separator, so the caller supplies any spacing.
        if (AppSettings.productShortName.equalsIgnoreCase("ncee")) {
            return note + "Note that the learner is a kid whose age is between 7 and 11.";
        }
        return note;
    }

    public static String prepare(String prompt) {
        return prompt.trim();
    }

    // The tutor's prompt while the learner has not yet seen the answer to the question.
    public static String buildPrompt(LectureItem item, QuizQuestion question, String learnerName) {
        // MessageFormat fills {0} to {5}, with {5} the age note or empty; prepare's trim then
        // strips the two trailing newlines.
        return prepare(java.text.MessageFormat.format("Your name is {0}. \nYou are a personal tutor to a learner whose name is {1}. "
                + "The learner is taking a quiz and is currently attempting this question in triple backticks: ```{2}```. "
                + "The learner has not submitted an answer yet.\nThe subject of the quiz is {3}. The current topic the learner is studying is {4}. {5}\n"
                + "Your task is strictly to guide the learner towards solving the question without telling the answer. "
                + "If the request of the learner is not relevant, tell them to focus on topics related to the question.\n"
                + "You should try to address the learner by their name when necessary.\n\n",
                AppSettings.defaultName, learnerName, question.question, item.state.name, item.title, buildNote("")));
    }

    // Starts the service while holding a wake lock for up to a minute.
    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + intent.getComponent());
        // Not reference-counted, so one release ends it however often it was acquired.
        wakeLock.setReferenceCounted(false);
        ComponentName component = context.startService(intent);
        if (component != null) {
            // Acquired only when the service start returned a component, and with a 60 000 ms
            // timeout, so the lock lapses by itself.
            wakeLock.acquire(60000L);
        }
        return component;
    }

    /**
     * The context a new coroutine runs in: context plus the event loop, when there is one.
     */
    public static Waiter combineContext(Context4 context, ContextElement loop, boolean newCoroutine) {
        // With no loop the given context is returned unchanged.
        return loop == null ? context : context.plus(loop);
    }
}
