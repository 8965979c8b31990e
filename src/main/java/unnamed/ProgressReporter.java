package unnamed;

/**
 * Shows the progress of the AI tutor's tool calls: busy with a call (tag, and the tool's busy
 * message) or idle again.
 */
public interface ProgressReporter {
    void onProgress(String tag, String message, boolean busy);
}
