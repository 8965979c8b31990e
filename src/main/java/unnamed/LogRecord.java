package unnamed;

/**
 * One log statement: when it was made and where.
 */
public final class LogRecord {
    public final long timestampNanos;
    public final LogSite site;

    public LogRecord(long timestampNanos, LogSite site) {
        this.timestampNanos = timestampNanos;
        this.site = site;
    }
}
