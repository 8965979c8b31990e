package unnamed;

public final class LogSiteFormatter {

    /**
     * Style 1 writes "class.method:line"; any other style writes the class name only.
     */
    public static void append(int style, LogSite site, StringBuilder builder) {
        builder.append(site.getClassName());
        if (style == 1) {
            builder.append('.').append(site.getMethodName()).append(':').append(site.getLineNumber());
        }
    }
}
