// Stand-in for a renamed WorkManager internal that the decompiled copies name (the log tag of
// androidx.work.Data); only the members they call.
package unnamed;

public final class OutputData {
    public static final String TAG = "WM-Data";

    private OutputData() {
    }
}
