/*
 * Logging helpers under the Volley tag that prefix each message with the calling thread id and the
 * caller's simple class and method name. Verbose output appears only when the tag is loggable at
 * verbose level, which is checked once at class load.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class RequestLog
{
    public static final String CLASS_NAME;
    public static final boolean VERBOSE;

    static {
        VERBOSE = Log.isLoggable("Volley", 2);
        CLASS_NAME = RequestLog.class.getName();
    }

    public static String buildMessage(final String format, final Object... array) {
        final String message = String.format(Locale.US, format, array);
        final StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Frame 0 is buildMessage and frame 1 the logging wrapper, so the search starts at 2 and
        // still skips any frame of this class; if none is found, <unknown> is kept.
        for (int i = 2; i < stackTrace.length; ++i) {
            if (!stackTrace[i].getClassName().equals(RequestLog.CLASS_NAME)) {
                final String className = stackTrace[i].getClassName();
                // strip the package, then any outer class prefix
                final String simpleName = className.substring(className.lastIndexOf(46) + 1);
                caller = ViewStringUtils.newBuilderWithString(simpleName.substring(simpleName.lastIndexOf(36) + 1), ".").append(stackTrace[i].getMethodName()).toString();
                break;
            }
        }
        final Locale us = Locale.US;
        final long id = Thread.currentThread().getId();
        // With thread 12 and caller pkg.Outer$Inner.run, the result reads "[12] Inner.run: "
        // followed by the formatted message.
        return StringUtil.appendAll(new StringBuilder("[").append(id).append("] ").append(caller), ": ", message);
    }

    public static void debug(final String s, final Object... args) {
        Log.d("Volley", buildMessage(s, args));
    }

    public static void error(final String msg, final Object... args) {
        Log.e("Volley", buildMessage(msg, args));
    }

    public static void verbose(final String s, final Object... args) {
        if (RequestLog.VERBOSE) {
            Log.v("Volley", buildMessage(s, args));
        }
    }
}
