// Stand-in for a renamed androidx internal (NotificationCompat.Builder's text limit) that
// NotificationAction names.
package unnamed;

public final class NotificationBuilder {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    /** The text, cut to the longest a notification keeps. */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }
}
