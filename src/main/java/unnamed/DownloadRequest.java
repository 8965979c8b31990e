package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One queued download: files maps each path (relative to destination, and to the server's base
 * URL) to the label shown for it. callback gets the ImportedMaterial that reports the outcome;
 * progressListener, when set, gets the fraction done as a Double.
 */
public final class DownloadRequest {
    public String title;
    public String destination;
    public Map files = new HashMap();
    public Callback callback;
    public ResultDispatcher progressListener;
    /** A single download's address and the label its notification shows (DownloadNotifyTask). */
    public String url;
    public String label;
}
