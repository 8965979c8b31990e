package unnamed;

import java.util.List;

/**
 * A batch of log requests sent in one upload.
 */
public final class LogRequest {
    public final List logRequest;

    public LogRequest(List logRequest) {
        this.logRequest = logRequest;
    }
}
