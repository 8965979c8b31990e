// Stand-in for a renamed datatransport internal that LogEventEncoder names: how many events of one
// log source were dropped.
package unnamed;

import java.util.List;

public final class LogSourceStats {
    public final String logSource;
    public final List logEventDropped;

    public LogSourceStats(String logSource, List logEventDropped) {
        this.logSource = logSource;
        this.logEventDropped = logEventDropped;
    }
}
