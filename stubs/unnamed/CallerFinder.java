// Stand-in for a renamed Flogger internal that CallerClassResolver names: finds the class that
// called into the logger, from the current stack (kind 0: the first frame outside the logger).
package unnamed;

public final class CallerFinder {
    public final byte kind;

    public CallerFinder(byte kind) {
        this.kind = kind;
    }

    /** The class name of the first stack frame after the frames of the given class, or null. */
    public final String findCaller(Class loggerClass) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        boolean inLogger = false;
        for (StackTraceElement element : stack) {
            if (element.getClassName().equals(loggerClass.getName())) {
                inLogger = true;
            } else if (inLogger) {
                return element.getClassName();
            }
        }
        return null;
    }
}
