package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of two kinds of helpers. Built with an activity it is a lecture material viewer:
 * createView makes its view once (the screen keeps it in view), bind shows an item, release and
 * dispose let it go. Built with a pattern it rewrites text: apply replaces every match by what
 * replaceMatch answers while matcher stands on that match.
 */
public abstract class ActivityDelegate {
    public final ClassroomSubjectActivity activity;
    public final ClassroomSubjectActivity host;
    public Object view;
    public final Pattern pattern;
    public Object matcher;

    public ActivityDelegate(ClassroomSubjectActivity activity) {
        this.activity = activity;
        this.host = activity;
        this.pattern = null;
    }

    public ActivityDelegate(String regex) {
        this.activity = null;
        this.host = null;
        this.pattern = Pattern.compile(regex);
    }

    /** A viewer for material this app cannot display: a short note in place of the content. */
    public View createView() {
        TextView note = new TextView(activity);
        note.setGravity(Gravity.CENTER);
        note.setText("This material cannot be displayed in the app.");
        return note;
    }

    public void bind(LectureItem item) {
    }

    public void release() {
    }

    public void dispose() {
        release();
    }

    /** The text that takes the place of the current match; unchanged unless overridden. */
    public String replaceMatch() {
        return ((Matcher) matcher).group();
    }

    public final String apply(String text) {
        Matcher m = pattern.matcher(text);
        matcher = m;
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(replaceMatch()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
